/*
 * Binds the view_dialog_012_alert_base layout to its LinearLayout root and three TextViews:
 * tvCancel, tvMethodOne and tvMethodTwo. Callers get an instance from inflate, which delegates to
 * bind, or call bind directly on a tree they have already inflated. Either way, every field is
 * non-null once a binding exists.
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

public final class ViewDialog012AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMethodOne;

  @NonNull
  public final TextView tvMethodTwo;

  public ViewDialog012AlertBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMethodOne, @NonNull TextView tvMethodTwo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMethodOne = tvMethodOne;
    this.tvMethodTwo = tvMethodTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog012AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog012AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation and attachment separate.
    // The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_dialog_012_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog012AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with tvCancel. id keeps the last id tried, so a failure
    // at tvMethodTwo reports tvMethodTwo even though the first two were found.
    missingId: {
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

      id = R.id.tvMethodTwo;
      TextView tvMethodTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTwo == null) {
        break missingId;
      }

      return new ViewDialog012AlertBaseBinding((LinearLayout) rootView, tvCancel, tvMethodOne,
          tvMethodTwo);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
