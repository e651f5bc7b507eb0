/*
 * Wraps the item_transfer layout so callers get its root LinearLayout and three required child
 * views as typed fields instead of repeated lookups. Callers either inflate, which builds the view
 * tree and passes it to bind, or call bind directly on a tree they already hold. bind finds each
 * child by id in a fixed order and throws if any one is absent.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class ItemTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CoilImageView coilImageOne;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  public ItemTransferBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImageOne,
      @NonNull ImageView ivChecked, @NonNull TextView tvName) {
    this.root = rootView;
    this.coilImageOne = coilImageOne;
    this.ivChecked = ivChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout parameters;
    // attaching happens just below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.coilImageOne;
      CoilImageView coilImageOne = ViewBindings.findChildViewById(rootView, id);
      if (coilImageOne == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemTransferBinding((LinearLayout) rootView, coilImageOne, ivChecked, tvName);
    }
    // Reached only through a break above, so the lookup order decides what is reported: if both
    // ivChecked and tvName are missing, the message names ivChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
