/*
 * Binds the item_auxiliary_message layout, looking up the same eight child ids as the apply-join
 * row: two buttons, an image, a nested LinearLayout, three text views and a plain View. inflate
 * builds the detached tree and hands it to bind. bind collects the children in a fixed order and
 * either constructs the binding or throws on the first absent id. Lookups are scoped to the given
 * root, so the shared ids resolve within this layout alone.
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

public final class ItemAuxiliaryMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final CoilImageView image;

  /**
   * Unlike the apply-join binding, this class keeps the id names lineAction and tvFUTip as field
   * names. Code moving between the two must use each class's own field names.
   */
  @NonNull
  public final LinearLayout lineAction;

  @NonNull
  public final TextView tvFUTip;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the child whose layout id is view.
   */
  @NonNull
  public final View divider;

  /**
   * Each argument is stored without a null check. Constructing directly with nulls would break the
   * non-null promise the fields carry.
   */
  public ItemAuxiliaryMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull CoilImageView coilImageTwo, @NonNull LinearLayout lineAction,
      @NonNull TextView tvFUTip, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.agreeButton = btnAgree;
    this.refuseButton = btnRefuse;
    this.image = coilImageTwo;
    this.lineAction = lineAction;
    this.tvFUTip = tvFUTip;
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
  public static ItemAuxiliaryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuxiliaryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView does the
    // attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_auxiliary_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuxiliaryMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. id is left holding the lookup that
    // just failed.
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

      // The plain View lookup comes last, so it is only reported when every earlier child exists.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a LinearLayout for this
      // cast to pass.
      return new ItemAuxiliaryMessageBinding((LinearLayout) rootView, btnAgree, btnRefuse,
          coilImageTwo, lineAction, tvFUTip, tvId, tvName, view);
    }
    // Example: with every child present except tvName, id equals R.id.tvName when the block exits,
    // and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
