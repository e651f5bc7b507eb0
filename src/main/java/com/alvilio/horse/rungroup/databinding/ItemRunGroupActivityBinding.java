/*
 * Binds the item_run_group_activity layout to typed final fields: a LinearLayout root, a
 * CoilImageView and four TextViews. The inflate overloads create the tree and pass its root to
 * bind. bind checks the five children in a fixed order and either returns a binding or throws
 * naming the first child it failed to find. Each field is assigned once in the constructor, so the
 * binding always points at the same view tree.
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

public final class ItemRunGroupActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView activityNameView;

  @NonNull
  public final TextView csView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  public ItemRunGroupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView tvActivityName, @NonNull TextView tvCS,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.activityNameView = tvActivityName;
    this.csView = tvCS;
    this.statusView = tvStatus;
    this.timeView = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated item root instead of the parent, and the
    // parent only contributes layout params. Attaching is done by hand, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_run_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunGroupActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The search runs coilImage, tvActivityName, tvCS, tvStatus, tvTime, and breaks at the first
    // null result. For example, if tvStatus is absent, id is R.id.tvStatus when the block exits,
    // and tvTime is never searched.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvCS;
      TextView tvCS = ViewBindings.findChildViewById(rootView, id);
      if (tvCS == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line runs only after all five views were found. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemRunGroupActivityBinding((LinearLayout) rootView, coilImage, tvActivityName,
          tvCS, tvStatus, tvTime);
    }
    // The integer id is converted to its resource name, so the message identifies which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
