/*
 * Wraps one inflated item_sports_photos row with a coilImage, a tvStatus text and a checkBox_icon
 * check box. inflate builds the tree and passes its root to bind, which finds the three children
 * in that order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Holds the views of item_sports_photos under a LinearLayout root: coilImage, tvStatus,
 * checkBox_icon.
 */
public final class ItemSportsPhotosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Bound from R.id.checkBox_icon, with the underscore dropped from the field name.
   */
  @NonNull
  public final CheckBox checkBoxIcon;

  /**
   * Stores the views unchecked; bind is the path that confirms each one exists.
   */
  public ItemSportsPhotosBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImage,
      @NonNull TextView tvStatus, @NonNull CheckBox checkBoxIcon) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.tvStatus = tvStatus;
    this.checkBoxIcon = checkBoxIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root. A parent that is given supplies
    // layout parameters, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sports_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsPhotosBinding bind(@NonNull View rootView) {
    // If coilImage were missing, the message would name coilImage even if tvStatus were also
    // absent.
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.checkBox_icon;
      CheckBox checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSportsPhotosBinding((LinearLayout) rootView, coilImage, tvStatus,
          checkBoxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
