/*
 * Binds the item_pk_game_memeber_cj layout, holding its root LinearLayout, a CoilImageView and two
 * TextViews. The inflate overloads produce the tree and pass the root to bind. bind confirms all
 * three children exist, in id order, before calling the constructor, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPkGameMemeberCjBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView cjText;

  @NonNull
  public final TextView nameText;

  /**
   * References are stored unchecked, so the non-null promise depends on construction through bind.
   */
  public ItemPkGameMemeberCjBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView cjText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.cjText = cjText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkGameMemeberCjBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params and unattached; attaching it is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkGameMemeberCjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_game_memeber_cj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkGameMemeberCjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      // Checked before tvName, so a layout missing both reports tvCJ.
      id = R.id.tvCJ;
      TextView cjText = ViewBindings.findChildViewById(rootView, id);
      if (cjText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPkGameMemeberCjBinding((LinearLayout) rootView, coilImage, cjText, nameText);
    }
    // For example, with coilImage and tvCJ present but tvName absent, id is R.id.tvName and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
