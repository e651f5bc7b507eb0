/*
 * Inflates or wraps the item_certificate layout and returns typed references to its root
 * LinearLayout, the CoilImageView addCertificate and the ImageView ivDeleteIcon. Both inflate
 * overloads end in bind, which looks up each required child once and builds the holder, so callers
 * read the public final fields instead of searching the view tree again.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Holds the views of item_certificate under a LinearLayout root: addCertificate, iv_deleteIcon.
 */
public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView addCertificate;

  @NonNull
  public final ImageView ivDeleteIcon;

  /**
   * Stores the views exactly as given and checks nothing, so a direct caller must pass the
   * matching views; bind is the path that guarantees they are present.
   */
  public ItemCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView addCertificate, @NonNull ImageView ivDeleteIcon) {
    this.rootView = rootView;
    this.addCertificate = addCertificate;
    this.ivDeleteIcon = ivDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; when
    // attaching is requested, addView below does it, and parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.addCertificate;
      // findChildViewById searches below rootView, so a root that itself carried this id would not
      // match.
      CoilImageView addCertificate = ViewBindings.findChildViewById(rootView, id);
      if (addCertificate == null) {
        break missingId;
      }

      id = R.id.iv_deleteIcon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      return new ItemCertificateBinding((LinearLayout) rootView, addCertificate, ivDeleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
