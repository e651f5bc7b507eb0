/*
 * Binds the view_dialog_015_alert_base layout to two Buttons, a CoilImageView and two TextViews
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which checks the five
 * ids in a fixed order and throws on the first one it cannot find. A binding returned from either
 * path therefore has every field set, and those references stay fixed for its lifetime.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;

public final class ViewDialog015AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnChangeCer;

  @NonNull
  public final Button btnDownCer;

  @NonNull
  public final CoilImageView coilImageCer;

  @NonNull
  public final TextView tvCerName;

  @NonNull
  public final TextView tvDelCer;

  /**
   * No validation happens here; bind is the path that ensures the views were found under the given
   * root. The two Button parameters and the two TextView parameters are positional, so their order
   * must match the declaration.
   */
  public ViewDialog015AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeCer, @NonNull Button btnDownCer,
      @NonNull CoilImageView coilImageCer, @NonNull TextView tvCerName,
      @NonNull TextView tvDelCer) {
    this.rootView = rootView;
    this.btnChangeCer = btnChangeCer;
    this.btnDownCer = btnDownCer;
    this.coilImageCer = coilImageCer;
    this.tvCerName = tvCerName;
    this.tvDelCer = tvDelCer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog015AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog015AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches. addView does that afterwards, and only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_dialog_015_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog015AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Button lookups come first, so if the layout lacked both btnChangeCer and tvDelCer, the
      // error would name btnChangeCer.
      id = R.id.btnChangeCer;
      Button btnChangeCer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCer == null) {
        break missingId;
      }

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

      id = R.id.tvCerName;
      TextView tvCerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCerName == null) {
        break missingId;
      }

      id = R.id.tvDelCer;
      TextView tvDelCer = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCer == null) {
        break missingId;
      }

      return new ViewDialog015AlertBaseBinding((LinearLayout) rootView, btnChangeCer, btnDownCer,
          coilImageCer, tvCerName, tvDelCer);
    }
    // Turns the failing id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
