/*
 * Inflates or wraps the item_his_certificate layout and exposes its root LinearLayout and one
 * CoilImageView, coilImage. Both inflate overloads hand the new view to bind, which resolves
 * coilImage once, so a returned binding always holds both references and never queries the tree
 * again.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Holds the views of item_his_certificate under a LinearLayout root: coilImage.
 */
public final class ItemHisCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  public ItemHisCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage) {
    this.rootView = rootView;
    this.coilImage = coilImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's own layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; when it is true, addView below attaches the view and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_his_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ItemHisCertificateBinding((LinearLayout) rootView, coilImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
