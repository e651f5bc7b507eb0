/*
 * Binds the item_user_medal layout: a root LinearLayout holding a CoilImageView and a TextView.
 * Both inflate overloads end in bind, which checks that each child exists before constructing the
 * object and otherwise throws with the missing view's resource name.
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

public final class ItemUserMedalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView tvMedalName;

  public ItemUserMedalBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImage,
      @NonNull TextView tvMedalName) {
    this.root = rootView;
    this.coilImage = coilImage;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the manual addView below runs only when
    // attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMedalBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // coilImage is searched first, so if both children are missing the exception names coilImage.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemUserMedalBinding((LinearLayout) rootView, coilImage, tvMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
