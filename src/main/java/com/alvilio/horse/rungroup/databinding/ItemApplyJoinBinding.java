/*
 * Binds the item_apply_join layout: agree and refuse buttons, an image, a nested LinearLayout,
 * three text views and a plain View, all under a LinearLayout root. Callers obtain an instance
 * through inflate, which creates the tree and delegates to bind, or by calling bind on an existing
 * tree. bind looks up the eight children in field order and builds the binding only if every one
 * is present. Otherwise it throws, naming the first id it could not find.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class ItemApplyJoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final CoilImageView image;

  /**
   * Backed by layout id lineAction. fuTip is tvFUTip, image is coilImageTwo and divider is the
   * child with id view, so field names here differ from the ids.
   */
  @NonNull
  public final LinearLayout actionLine;

  @NonNull
  public final TextView fuTip;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  /**
   * Stores the eight children exactly as passed. The constructor trusts callers, normally bind, to
   * supply non-null views.
   */
  public ItemApplyJoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull CoilImageView coilImageTwo, @NonNull LinearLayout lineAction,
      @NonNull TextView tvFUTip, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.agreeButton = btnAgree;
    this.refuseButton = btnRefuse;
    this.image = coilImageTwo;
    this.actionLine = lineAction;
    this.fuTip = tvFUTip;
    this.idText = tvId;
    this.nameText = tvName;
    this.divider = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_apply_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyJoinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. A break therefore leaves the failing identifier in id for the
    // message below.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.coilImageTwo;
      CoilImageView coilImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (coilImageTwo == null) {
        break missingId;
      }

      id = R.id.lineAction;
      LinearLayout lineAction = ViewBindings.findChildViewById(rootView, id);
      if (lineAction == null) {
        break missingId;
      }

      id = R.id.tvFUTip;
      TextView tvFUTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFUTip == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The last lookup fetches a plain View, so a miss here means the layout has no child with id
      // view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Constructed only after all eight lookups succeed. The root cast requires a LinearLayout
      // root element.
      return new ItemApplyJoinBinding((LinearLayout) rootView, btnAgree, btnRefuse, coilImageTwo,
          lineAction, tvFUTip, tvId, tvName, view);
    }
    // Example: if btnAgree is present but btnRefuse is absent, the loop stops at the second lookup
    // and the message names btnRefuse, never checking the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
