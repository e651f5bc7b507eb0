/*
 * Binds the item_run_group_members layout to typed final fields: a LinearLayout root, one
 * CoilImageView and three TextViews. inflate builds the tree and passes its root to bind. bind
 * looks up the four children in order and either builds the binding or throws with the resource
 * name of the first one absent. Field names differ from view ids: the coilImageOne view lands in
 * coilImage, and tvIdOne, tvLJPL and tvNameOne land in idOneView, ljplView and nameOneView.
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

public final class ItemRunGroupMembersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView idOneView;

  @NonNull
  public final TextView ljplView;

  @NonNull
  public final TextView nameOneView;

  public ItemRunGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImageOne, @NonNull TextView tvIdOne, @NonNull TextView tvLJPL,
      @NonNull TextView tvNameOne) {
    this.rootView = rootView;
    this.coilImage = coilImageOne;
    this.idOneView = tvIdOne;
    this.ljplView = tvLJPL;
    this.nameOneView = tvNameOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind, and the parent only supplies layout
    // params. A true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_run_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunGroupMembersBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The order is coilImageOne, tvIdOne, tvLJPL, tvNameOne. For example, if tvLJPL is absent, the
    // first two are found, id is R.id.tvLJPL on exit, and tvNameOne is never looked up.
    missingId: {
      id = R.id.coilImageOne;
      CoilImageView coilImageOne = ViewBindings.findChildViewById(rootView, id);
      if (coilImageOne == null) {
        break missingId;
      }

      id = R.id.tvIdOne;
      TextView tvIdOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIdOne == null) {
        break missingId;
      }

      id = R.id.tvLJPL;
      TextView tvLJPL = ViewBindings.findChildViewById(rootView, id);
      if (tvLJPL == null) {
        break missingId;
      }

      id = R.id.tvNameOne;
      TextView tvNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      // All four lookups succeeded here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemRunGroupMembersBinding((LinearLayout) rootView, coilImageOne, tvIdOne, tvLJPL,
          tvNameOne);
    }
    // The resource name of the id held at the break goes into the message, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
