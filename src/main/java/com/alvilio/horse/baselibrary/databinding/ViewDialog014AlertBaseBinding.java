/*
 * Binds the view_dialog_014_alert_base layout to seven child views under a LinearLayout root: a
 * CoilImageView, a FrameLayout, an ImageView, three LinearLayouts and a TextView. inflate creates
 * the tree and hands it to bind. bind resolves the children in declaration order and throws on the
 * first one that is missing, so a returned binding always has all seven set.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;

public final class ViewDialog014AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout lineDown;

  @NonNull
  public final LinearLayout lineShareFriend;

  @NonNull
  public final LinearLayout lineShareWechat;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the eight views by position. The three LinearLayout child parameters share a type, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  public ViewDialog014AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilMedal, @NonNull FrameLayout frameContent, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout lineDown, @NonNull LinearLayout lineShareFriend,
      @NonNull LinearLayout lineShareWechat, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.coilMedal = coilMedal;
    this.frameContent = frameContent;
    this.ivQrCode = ivQrCode;
    this.lineDown = lineDown;
    this.lineShareFriend = lineShareFriend;
    this.lineShareWechat = lineShareWechat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog014AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog014AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, when supplied, only provides layout params, and
    // addView below attaches the root when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_dialog_014_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog014AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coilMedal;
      CoilImageView coilMedal = ViewBindings.findChildViewById(rootView, id);
      if (coilMedal == null) {
        break missingId;
      }

      // Each lookup searches the subtree of each child of rootView, so a required view may sit at
      // any depth, not only directly under the root.
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The three LinearLayout children are checked one after another in declaration order, and a
      // missing one is reported by its own id, for example id/lineShareFriend.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field is ever null. The root cast
      // requires a LinearLayout.
      return new ViewDialog014AlertBaseBinding((LinearLayout) rootView, coilMedal, frameContent,
          ivQrCode, lineDown, lineShareFriend, lineShareWechat, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
