/*
 * Holds typed references to the item_sku_item layout's root LinearLayout, its SKULabelsView and
 * its title TextView. The inflate overloads build the tree from the layout and pass it to bind.
 * bind looks up the two children by id and throws a NullPointerException naming the id if either
 * is absent.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.SKULabelsView;

public final class ItemSkuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SKULabelsView labelsView;

  @NonNull
  public final TextView tvTitle;

  public ItemSkuItemBinding(@NonNull LinearLayout rootView, @NonNull SKULabelsView labelsView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.labelsView = labelsView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding happens separately below, so the
    // returned root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing view is reported by its resource name.
    int id;
    // labelsView is checked first, so if both children are absent the error names labelsView and
    // tvTitle is never searched.
    missingId: {
      id = R.id.labelsView;
      SKULabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemSkuItemBinding((LinearLayout) rootView, labelsView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
