/*
 * Gives typed access to the views of the item_members_manage layout: an image, a delete text view
 * and a name text view under a LinearLayout root. The inflate overloads inflate the layout and
 * hand it to bind. bind resolves all three children in a fixed order and throws on the first one
 * it cannot find.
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

public final class ItemMembersManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView deleteMember;

  @NonNull
  public final TextView name;

  public ItemMembersManageBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView deleteMember, @NonNull TextView name) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.deleteMember = deleteMember;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_members_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The coilImage field comes from the coilImageOne id, not coilImage, so a rename in the
      // layout must be matched here.
      id = R.id.coilImageOne;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvDeleteMember;
      TextView deleteMember = ViewBindings.findChildViewById(rootView, id);
      if (deleteMember == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ItemMembersManageBinding((LinearLayout) rootView, coilImage, deleteMember, name);
    }
    // Example: with coilImageOne and tvDeleteMember found but tvName absent, id is tvName here,
    // and getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
