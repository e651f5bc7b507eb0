/*
 * Binds the view_dialog_013_alert_base layout to its LinearLayout root and two TextViews, tvCancel
 * and tvMethodOne. This is the same set the 012 binding requires, without tvMethodTwo. inflate
 * builds the tree and bind resolves both children, throwing if either is missing.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;

public final class ViewDialog013AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMethodOne;

  public ViewDialog013AlertBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMethodOne) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMethodOne = tvMethodOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog013AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no parent is involved, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog013AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_013_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog013AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvCancel is checked first, so if both ids are absent the message names tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMethodOne;
      TextView tvMethodOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ViewDialog013AlertBaseBinding((LinearLayout) rootView, tvCancel, tvMethodOne);
    }
    // The message uses the resource name, not the raw integer, for example ending in
    // id/tvMethodOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
