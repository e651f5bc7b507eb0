/*
 * inflate builds the dialog_product_sku tree, and bind looks up six required views and keeps them
 * in final fields next to the LinearLayout root. Any missing view ends binding with a
 * NullPointerException that names it, so the layout file and this class must keep the same ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;

/**
 * Holds the views of dialog_product_sku under a LinearLayout root: tvCancel, coilImage, tvName,
 * tvPrice, recycler_view, btnCommit.
 */
public final class DialogProductSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names differ from the layout ids: closeButton is tvCancel, nameText is tvName,
   * priceText is tvPrice and confirmButton is btnCommit.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  public DialogProductSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull CoilImageView coilImage, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull RecyclerView recyclerView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coilImage = coilImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build fitting layout params. The view is added by hand
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException. The lookups run in field order, so the first missing id is the one
   * reported: with tvCancel and btnCommit both gone, the message names tvCancel.
   */
  @NonNull
  public static DialogProductSkuBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.tvCancel;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches the subtrees of the root's children, so the list may sit at any
      // depth below the root.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Each argument was checked for null above, which keeps the @NonNull fields true.
      return new DialogProductSkuBinding((LinearLayout) rootView, closeButton, coilImage, nameText,
          priceText, recyclerView, confirmButton);
    }
    // For a missing tvPrice the message reads "Missing required view with ID:
    // <package>:id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
