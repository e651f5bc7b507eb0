/*
 * Binds the item_recent_cmpetitions layout to typed fields: a LinearLayout root, one CoilImageView
 * and three TextViews. inflate builds the tree and passes its root to bind. bind searches for the
 * four children in order and either builds the binding or throws with the resource name of the
 * first one absent. The constructor stores the tvTotalCJ view in totalCjView and the other text
 * views under matching names.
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

public final class ItemRecentCmpetitionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView totalCjView;

  public ItemRecentCmpetitionsBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTotalCJ) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.nameView = tvName;
    this.timeView = tvTime;
    this.totalCjView = tvTotalCJ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentCmpetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCmpetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflated root the returned view and uses the parent only for layout
    // params. Attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_cmpetitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentCmpetitionsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The search order is coilImage, tvName, tvTime, tvTotalCJ. For example, if tvTime is absent,
    // the block breaks with id equal to R.id.tvTime, and tvTotalCJ is never checked.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalCJ;
      TextView tvTotalCJ = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCJ == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemRecentCmpetitionsBinding((LinearLayout) rootView, coilImage, tvName, tvTime,
          tvTotalCJ);
    }
    // The numeric id is turned into a full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
