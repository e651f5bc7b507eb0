/*
 * Inflates the item_order layout and exposes its root LinearLayout plus sixteen child views as
 * final fields: a CoilImageView, three layout containers, a NoTouchRecyclerView and eleven
 * TextViews. Every inflation path ends in bind, which looks each child up by id and builds the
 * binding only after all sixteen are found. A single missing id stops it with a
 * NullPointerException that names that id. The binding stores nothing beyond these references, so
 * each instance is tied to the one view tree it was bound from.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.NoTouchRecyclerView;
import com.alvilio.horse.rungroup.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final LinearLayout lineCheck;

  @NonNull
  public final RelativeLayout lineMoreProduct;

  @NonNull
  public final LinearLayout lineProductOne;

  @NonNull
  public final NoTouchRecyclerView recyclerView;

  @NonNull
  public final TextView cancelPayText;

  @NonNull
  public final TextView confirmReceiptText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView payTipText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productCountText;

  @NonNull
  public final TextView toCheckText;

  @NonNull
  public final TextView toPayText;

  /**
   * The constructor stores references without checks, so only bind guarantees they are non-null.
   * Eleven TextView parameters sit side by side, so a swapped argument still compiles. A new view
   * must therefore go into the field list, this parameter list, the lookup steps and the call in
   * bind, all in the same position.
   */
  public ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImage,
      @NonNull LinearLayout lineCheck, @NonNull RelativeLayout lineMoreProduct,
      @NonNull LinearLayout lineProductOne, @NonNull NoTouchRecyclerView recyclerView,
      @NonNull TextView cancelPayText, @NonNull TextView confirmReceiptText,
      @NonNull TextView countText, @NonNull TextView gameNameText, @NonNull TextView goodsNameText,
      @NonNull TextView orderStatusText, @NonNull TextView payTipText, @NonNull TextView priceText,
      @NonNull TextView productCountText, @NonNull TextView toCheckText,
      @NonNull TextView toPayText) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.lineCheck = lineCheck;
    this.lineMoreProduct = lineMoreProduct;
    this.lineProductOne = lineProductOne;
    this.recyclerView = recyclerView;
    this.cancelPayText = cancelPayText;
    this.confirmReceiptText = confirmReceiptText;
    this.countText = countText;
    this.gameNameText = gameNameText;
    this.goodsNameText = goodsNameText;
    this.orderStatusText = orderStatusText;
    this.payTipText = payTipText;
    this.priceText = priceText;
    this.productCountText = productCountText;
    this.toCheckText = toCheckText;
    this.toPayText = toPayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root; attachment happens through the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their ids, and the first null result ends the block.
      // If both tvPrice and tvToPay were absent, only tvPrice would be reported.
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.lineCheck;
      LinearLayout lineCheck = ViewBindings.findChildViewById(rootView, id);
      if (lineCheck == null) {
        break missingId;
      }

      id = R.id.lineMoreProduct;
      // The result is assigned to a RelativeLayout local, so a view of another type under this id
      // throws ClassCastException here instead of producing the missing-view error.
      RelativeLayout lineMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineMoreProduct == null) {
        break missingId;
      }

      id = R.id.lineProductOne;
      LinearLayout lineProductOne = ViewBindings.findChildViewById(rootView, id);
      if (lineProductOne == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancelPay;
      TextView cancelPayText = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayText == null) {
        break missingId;
      }

      id = R.id.tvConfirmReceipt;
      TextView confirmReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceiptText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tvPayTip;
      TextView payTipText = ViewBindings.findChildViewById(rootView, id);
      if (payTipText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      id = R.id.tvToCheck;
      TextView toCheckText = ViewBindings.findChildViewById(rootView, id);
      if (toCheckText == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView toPayText = ViewBindings.findChildViewById(rootView, id);
      if (toPayText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. The arguments must follow the
      // constructor's parameter order exactly, because the compiler cannot catch two TextViews
      // swapped.
      return new ItemOrderBinding((LinearLayout) rootView, coilImage, lineCheck, lineMoreProduct,
          lineProductOne, recyclerView, cancelPayText, confirmReceiptText, countText, gameNameText,
          goodsNameText, orderStatusText, payTipText, priceText, productCountText, toCheckText,
          toPayText);
    }
    // Reached only through a break. For example, if the first fifteen lookups succeed and tvToPay
    // is missing, id is R.id.tvToPay and the exception reads "Missing required view with ID: "
    // followed by its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
