/*
 * Binds the view_dialog_004_alert_base layout, whose CardView root holds three TextViews: a title
 * and the views with IDs tvFZRZ and tvZJRZ. bind resolves them in that order and either returns a
 * binding that holds all three or throws, naming the first missing ID. Both inflate overloads end
 * in bind.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;

public final class ViewDialog004AlertBaseBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Refers to the view with ID tvFZRZ; zjrzView likewise refers to tvZJRZ.
   */
  @NonNull
  public final TextView fzrzView;

  @NonNull
  public final TextView zjrzView;

  public ViewDialog004AlertBaseBinding(@NonNull CardView rootView, @NonNull TextView baseDialogTitle,
      @NonNull TextView tvFZRZ, @NonNull TextView tvZJRZ) {
    this.rootView = rootView;
    this.dialogTitle = baseDialogTitle;
    this.fzrzView = tvFZRZ;
    this.zjrzView = tvZJRZ;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog004AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog004AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding to parent is controlled solely by attachToParent.
    // parent still supplies layout params, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_004_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog004AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return requires all three lookups to succeed; any null jumps past it to the
    // throw with id unchanged.
    missingId: {
      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvFZRZ;
      TextView tvFZRZ = ViewBindings.findChildViewById(rootView, id);
      if (tvFZRZ == null) {
        break missingId;
      }

      id = R.id.tvZJRZ;
      TextView tvZJRZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZJRZ == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, since the cast fails with ClassCastException
      // otherwise.
      return new ViewDialog004AlertBaseBinding((CardView) rootView, baseDialogTitle, tvFZRZ,
          tvZJRZ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
