/*
 * Inflates the item_online_offline layout and holds its root LinearLayout, one CoilImageView and
 * four TextViews as final fields. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in a fixed order and calls the constructor only after all
 * five are found, so no binding is returned with a missing view.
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

public final class ItemOnlineOfflineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalCjText;

  /**
   * Stores the references without checking them, so the non-null guarantee holds only for
   * instances built by bind; a direct caller must supply every view itself.
   */
  public ItemOnlineOfflineBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImage,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView totalCjText) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.totalCjText = totalCjText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false leaves it
    // detached, so the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take the parent's layout
    // params while staying detached; the addView below attaches it only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_online_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineOfflineBinding bind(@NonNull View rootView) {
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

      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTotalCJ;
      TextView totalCjText = ViewBindings.findChildViewById(rootView, id);
      if (totalCjText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemOnlineOfflineBinding((LinearLayout) rootView, coilImage, nameText, statusText,
          timeText, totalCjText);
    }
    // For example, if coilImage and tvName are found but tvStatus is not, id still holds
    // R.id.tvStatus, and the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
