/*
 * View binding for item_surrounding_goods. inflate builds the layout and hands its root to bind,
 * which finds coilImage, tvGoodsName, tvPrice and imgBtnCheck beneath it and returns them in one
 * object with the root. A missing view stops bind with a NullPointerException whose message
 * carries that view's resource name. So a layout that lacks one of these ids fails at bind rather
 * than on later use.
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

/**
 * Holds the views of item_surrounding_goods under a LinearLayout root: coilImage, tvGoodsName,
 * tvPrice, imgBtnCheck.
 */
public final class ItemSurroundingGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView imgBtnCheck;

  /**
   * Keeps the views as passed, without checks; bind is the route that confirms each one exists.
   */
  public ItemSurroundingGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull ImageView imgBtnCheck) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.imgBtnCheck = imgBtnCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurroundingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it. With false, a
   * non-null parent still supplies the root's layout params.
   */
  @NonNull
  public static ItemSurroundingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_surrounding_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurroundingGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Lookups run in field order, so if both tvPrice and imgBtnCheck are missing, the message
      // names tvPrice.
      id = R.id.imgBtnCheck;
      ImageView imgBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new ItemSurroundingGoodsBinding((LinearLayout) rootView, coilImage, tvGoodsName,
          tvPrice, imgBtnCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
