/*
 * Gives typed access to the six views of the item_my_join_run_group layout: a LinearLayout root,
 * an image and four text views. bind fills the fields from the inflated root in one ordered pass,
 * and both inflate overloads route through it. Every binding returned by bind therefore has all
 * fields set.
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

public final class ItemMyJoinRunGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView cj;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView runGroupName;

  @NonNull
  public final TextView tip;

  public ItemMyJoinRunGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView cj, @NonNull TextView city,
      @NonNull TextView runGroupName, @NonNull TextView tip) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.cj = cj;
    this.city = city;
    this.runGroupName = runGroupName;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyJoinRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyJoinRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_join_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyJoinRunGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      // The cj field is read from the tvCJ id.
      id = R.id.tvCJ;
      TextView cj = ViewBindings.findChildViewById(rootView, id);
      if (cj == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tvRunGroupName;
      TextView runGroupName = ViewBindings.findChildViewById(rootView, id);
      if (runGroupName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemMyJoinRunGroupBinding((LinearLayout) rootView, coilImage, cj, city,
          runGroupName, tip);
    }
    // The message uses the full resource name of the first missing id, for example tvCity when
    // only coilImage and tvCJ were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
