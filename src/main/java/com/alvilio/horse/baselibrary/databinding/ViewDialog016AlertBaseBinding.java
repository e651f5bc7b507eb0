/*
 * Binds the view_dialog_016_alert_base layout to its LinearLayout root, a btnDownCer Button and a
 * coilImageCer CoilImageView. These are two of the ids the 015 binding also requires. inflate
 * creates the tree and delegates to bind, which returns a binding only when both views are found.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;

public final class ViewDialog016AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDownCer;

  @NonNull
  public final CoilImageView coilImageCer;

  public ViewDialog016AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownCer, @NonNull CoilImageView coilImageCer) {
    this.rootView = rootView;
    this.btnDownCer = btnDownCer;
    this.coilImageCer = coilImageCer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog016AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog016AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here. Attachment happens through addView, so
    // passing true for attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.view_dialog_016_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog016AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that the error path below can report which of the two
      // views was missing.
      id = R.id.btnDownCer;
      Button btnDownCer = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCer == null) {
        break missingId;
      }

      id = R.id.coilImageCer;
      CoilImageView coilImageCer = ViewBindings.findChildViewById(rootView, id);
      if (coilImageCer == null) {
        break missingId;
      }

      // The cast requires the root of the tree passed to bind to be a LinearLayout.
      return new ViewDialog016AlertBaseBinding((LinearLayout) rootView, btnDownCer, coilImageCer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
