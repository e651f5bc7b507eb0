/*
 * Gives typed access to the seven views of the item_my_runn_team_item layout: a LinearLayout root,
 * an image and five text views. It binds the same ids, in the same order and into the same field
 * names, as ItemMyCreateRunGroupBinding, but only against its own layout, so the two classes are
 * not interchangeable. Both inflate overloads end in bind, which throws on the first absent id.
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

public final class ItemMyRunnTeamItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView activityTip;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView runGroupName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tip;

  public ItemMyRunnTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView activityTip, @NonNull TextView city,
      @NonNull TextView runGroupName, @NonNull TextView status, @NonNull TextView tip) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.activityTip = activityTip;
    this.city = city;
    this.runGroupName = runGroupName;
    this.status = status;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRunnTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRunnTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand with addView below rather than by the inflater; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_runn_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRunnTeamItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break id names the view that was not
      // found.
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvActivityTip;
      TextView activityTip = ViewBindings.findChildViewById(rootView, id);
      if (activityTip == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tvRunGroupName;
      TextView runGroupName = ViewBindings.findChildViewById(rootView, id);
      if (runGroupName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's top view is another type.
      return new ItemMyRunnTeamItemBinding((LinearLayout) rootView, coilImage, activityTip, city,
          runGroupName, status, tip);
    }
    // Example: if coilImage and tvActivityTip are found but tvCity is not, this resolves tvCity to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
