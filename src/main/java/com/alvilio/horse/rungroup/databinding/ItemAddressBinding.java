/*
 * Holds typed references to the five children of the item_address layout: one ImageButton and four
 * TextViews under a LinearLayout root. inflate creates the tree without attaching and then calls
 * bind. bind resolves each child by id and fails with a named-id exception on the first one it
 * cannot find.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Backed by layout id imgEdit. The text fields map to tvAddress, tvIsMR, tvName and tvTotalCJ in
   * that order.
   */
  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView isMrText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView totalCjText;

  public ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgEdit,
      @NonNull TextView tvAddress, @NonNull TextView tvIsMR, @NonNull TextView tvName,
      @NonNull TextView tvTotalCJ) {
    this.rootView = rootView;
    this.editButton = imgEdit;
    this.addressText = tvAddress;
    this.isMrText = tvIsMR;
    this.nameText = tvName;
    this.totalCjText = tvTotalCJ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root detached. Attaching through
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are absent. Only the first
    // failure is named.
    missingId: {
      id = R.id.imgEdit;
      ImageButton imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvIsMR;
      TextView tvIsMR = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMR == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalCJ;
      TextView tvTotalCJ = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCJ == null) {
        break missingId;
      }

      // Only runs after all five lookups succeeded. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemAddressBinding((LinearLayout) rootView, imgEdit, tvAddress, tvIsMR, tvName,
          tvTotalCJ);
    }
    // Example: with imgEdit and tvAddress present but tvIsMR absent, id holds R.id.tvIsMR and the
    // exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
