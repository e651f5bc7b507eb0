/*
 * Binds the views of layout view_dialog_020_alert_base to typed final fields: a CardView, a
 * CoilImageView, an ImageView, four LinearLayouts and two TextViews. Both inflate overloads
 * inflate that layout and pass its root to bind. bind resolves the nine child ids in a fixed order
 * and breaks out of the labeled block at the first one missing. It builds the binding only once
 * all nine are found, keeping the root as the LinearLayout that getRoot returns.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;

public final class ViewDialog020AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final LinearLayout lineDown;

  @NonNull
  public final LinearLayout lineShareFriend;

  @NonNull
  public final LinearLayout lineShareWechat;

  @NonNull
  public final TextView tvRunGroupId;

  @NonNull
  public final TextView tvRunGroupName;

  public ViewDialog020AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull CoilImageView coilImage, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout lineContent, @NonNull LinearLayout lineDown,
      @NonNull LinearLayout lineShareFriend, @NonNull LinearLayout lineShareWechat,
      @NonNull TextView tvRunGroupId, @NonNull TextView tvRunGroupName) {
    // The constructor stores references without checks; all validation happens in bind.
    this.rootView = rootView;
    this.cardView = cardView;
    this.coilImage = coilImage;
    this.ivQrCode = ivQrCode;
    this.lineContent = lineContent;
    this.lineDown = lineDown;
    this.lineShareFriend = lineShareFriend;
    this.lineShareWechat = lineShareWechat;
    this.tvRunGroupId = tvRunGroupId;
    this.tvRunGroupName = tvRunGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog020AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog020AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when the caller asks to attach, so inflate
    // returns the layout's own root for bind. addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_dialog_020_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog020AlertBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order. If cardView and coilImage are found but ivQrCode is not, the
      // block exits with id equal to R.id.ivQrCode, and lineContent onward are never looked up.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lineContent;
      LinearLayout lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.lineDown;
      LinearLayout lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.lineShareFriend;
      LinearLayout lineShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (lineShareFriend == null) {
        break missingId;
      }

      id = R.id.lineShareWechat;
      LinearLayout lineShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (lineShareWechat == null) {
        break missingId;
      }

      id = R.id.tvRunGroupId;
      TextView tvRunGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupId == null) {
        break missingId;
      }

      id = R.id.tvRunGroupName;
      TextView tvRunGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast needs the root view to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ViewDialog020AlertBaseBinding((LinearLayout) rootView, cardView, coilImage,
          ivQrCode, lineContent, lineDown, lineShareFriend, lineShareWechat, tvRunGroupId,
          tvRunGroupName);
    }
    // getResourceName maps the id to its package:type/entry name, so the message ends with the
    // entry name, such as ivQrCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
