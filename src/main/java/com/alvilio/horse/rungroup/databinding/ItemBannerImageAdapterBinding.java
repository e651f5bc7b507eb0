/*
 * Binds the item_banner_image_adapter layout, a CardView root holding one CoilImageView. inflate
 * creates the tree without attaching it and passes it to bind. bind finds the image by id and
 * builds the binding, or throws with the id's name if the image is absent.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class ItemBannerImageAdapterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CoilImageView image;

  /**
   * Unlike the other row bindings, the root here is a CardView, so getRoot returns that type.
   */
  public ItemBannerImageAdapterBinding(@NonNull CardView rootView, @NonNull CoilImageView coilImage) {
    this.rootView = rootView;
    this.image = coilImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.item_banner_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CardView. A different root throws
      // ClassCastException instead of the missing-view error.
      return new ItemBannerImageAdapterBinding((CardView) rootView, coilImage);
    }
    // With only one lookup, the message can only name coilImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
