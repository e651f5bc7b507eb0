/*
 * Binds the item_pk_game_details layout: a root LinearLayout with a CoilImageView and three
 * TextViews, kept as final fields. Inflation creates the tree and routes its root through bind.
 * bind checks the four children in id order and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the absent id.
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

public final class ItemPkGameDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView timeText;

  /**
   * Assigns the views as given; callers other than bind must make sure none is null.
   */
  public ItemPkGameDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView nameText,
      @NonNull TextView positionText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.nameText = nameText;
    this.positionText = positionText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself, and the caller
    // must attach getRoot() manually.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView splits layout params from
    // attachment; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkGameDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // Searching after tvName means that if both tvName and tvPosition are absent, only tvName is
      // reported.
      id = R.id.tvPosition;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPkGameDetailsBinding((LinearLayout) rootView, coilImage, nameText,
          positionText, timeText);
    }
    // If only tvTime is missing, the first three lookups pass, id stays R.id.tvTime, and the
    // thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
