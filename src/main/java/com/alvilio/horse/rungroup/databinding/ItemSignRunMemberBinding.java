/*
 * Wraps one inflated item_sign_run_member row, exposing the coilImageOne image and the tvName and
 * tvLong texts. inflate builds the tree and passes its root to bind, which finds the three
 * children by id and throws a NullPointerException naming the first one absent.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Holds the views of item_sign_run_member under a LinearLayout root: coilImageOne, tvName, tvLong.
 */
public final class ItemSignRunMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImageOne;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLong;

  /**
   * Does not check its arguments; bind is where each view is confirmed present.
   */
  public ItemSignRunMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImageOne, @NonNull TextView tvName, @NonNull TextView tvLong) {
    this.rootView = rootView;
    this.coilImageOne = coilImageOne;
    this.tvName = tvName;
    this.tvLong = tvLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRunMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRunMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_run_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row root, so the lookups search inside this item only.
    return bind(root);
  }

  @NonNull
  public static ItemSignRunMemberBinding bind(@NonNull View rootView) {
    // Order decides the message: if both tvName and tvLong were missing, it names tvName.
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.coilImageOne;
      CoilImageView coilImageOne = ViewBindings.findChildViewById(rootView, id);
      if (coilImageOne == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      return new ItemSignRunMemberBinding((LinearLayout) rootView, coilImageOne, tvName, tvLong);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
