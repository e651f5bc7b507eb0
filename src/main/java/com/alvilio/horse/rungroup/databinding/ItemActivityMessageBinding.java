/*
 * Wraps the item_activity_message layout in one object: two buttons, an image, a LinearLayout,
 * four text views and a plain View, all reachable as fields instead of repeated lookups. The
 * static inflate methods build the view tree and delegate to bind. bind resolves all nine children
 * in a fixed order and either constructs the binding or throws, naming the first absent id. Every
 * field is final and assigned once, so a binding stays tied to the tree it was built from.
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

public final class ItemActivityMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final CoilImageView image;

  @NonNull
  public final LinearLayout lineAction;

  /**
   * tvFUTip and lineAction keep their layout id names. The other children are renamed: image is
   * coilImageTwo, idText is tvId, nameText is tvName, tipContentText is tvTipContent.
   */
  @NonNull
  public final TextView tvFUTip;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipContentText;

  /**
   * Holds the child whose layout id is simply view.
   */
  @NonNull
  public final View divider;

  /**
   * No validation happens here. Passing null for any argument breaks the non-null promise the
   * fields carry, so build instances through bind when possible.
   */
  public ItemActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull CoilImageView coilImageTwo, @NonNull LinearLayout lineAction,
      @NonNull TextView tvFUTip, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvTipContent, @NonNull View view) {
    this.rootView = rootView;
    this.agreeButton = btnAgree;
    this.refuseButton = btnRefuse;
    this.image = coilImageTwo;
    this.lineAction = lineAction;
    this.tvFUTip = tvFUTip;
    this.idText = tvId;
    this.nameText = tvName;
    this.tipContentText = tvTipContent;
    this.divider = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater. The root is added by hand afterwards, so
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this block can report exactly which
    // child was not found.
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

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // This child is typed as plain View, so the generic lookup needs no narrower type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root must itself be a
      // LinearLayout or this cast throws.
      return new ItemActivityMessageBinding((LinearLayout) rootView, btnAgree, btnRefuse,
          coilImageTwo, lineAction, tvFUTip, tvId, tvName, tvTipContent, view);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // for example ending in id/tvTipContent when only that last text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
