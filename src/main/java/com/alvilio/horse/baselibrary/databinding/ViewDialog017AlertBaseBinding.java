/*
 * Binds the views of layout view_dialog_017_alert_base to typed final fields. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up the six child ids in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 * Instances only hold view references.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;

public final class ViewDialog017AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImageCer;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView tvGameMileage;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSpendTime;

  @NonNull
  public final TextView tvName;

  public ViewDialog017AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImageCer, @NonNull FrameLayout frameContent,
      @NonNull TextView tvGameMileage, @NonNull TextView tvGameName,
      @NonNull TextView tvGameSpendTime, @NonNull TextView tvName) {
    // Fields are stored as given with no checks, so bind is the path that first confirms each view
    // exists.
    this.rootView = rootView;
    this.coilImageCer = coilImageCer;
    this.frameContent = frameContent;
    this.tvGameMileage = tvGameMileage;
    this.tvGameName = tvGameName;
    this.tvGameSpendTime = tvGameSpendTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog017AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog017AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the layout's own root. Attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_017_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog017AlertBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id still holds the missing view.
      // For example, if coilImageCer is found but frameContent is not, the error names
      // frameContent.
      id = R.id.coilImageCer;
      CoilImageView coilImageCer = ViewBindings.findChildViewById(rootView, id);
      if (coilImageCer == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.tvGameMileage;
      TextView tvGameMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMileage == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSpendTime;
      TextView tvGameSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSpendTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Another root type throws
      // ClassCastException here, after all six children were found.
      return new ViewDialog017AlertBaseBinding((LinearLayout) rootView, coilImageCer, frameContent,
          tvGameMileage, tvGameName, tvGameSpendTime, tvName);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
