/*
 * Inflates or wraps the item_contest_activity layout and exposes its root LinearLayout together
 * with a CheckBox, an image view and two text views. Both inflate overloads create the view first
 * and then call bind, which resolves each child once; afterwards callers read the public final
 * fields instead of calling findViewById. A binding exists only when every listed child was found.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Holds the views of item_contest_activity under a LinearLayout root: checkBox_icon, coilImage,
 * tvDes, tvName.
 */
public final class ItemContestActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxIcon;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  public ItemContestActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxIcon,
      @NonNull CoilImageView coilImage, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBoxIcon = checkBoxIcon;
    this.coilImage = coilImage;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout type rather than a plain View, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true, addView on the next
    // line adds it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_contest_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      // checkBox_icon is checked first, so if it and any later view are both absent, the exception
      // names checkBox_icon.
      id = R.id.checkBox_icon;
      CheckBox checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all four lookups have succeeded.
      return new ItemContestActivityBinding((LinearLayout) rootView, checkBoxIcon, coilImage, tvDes,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
