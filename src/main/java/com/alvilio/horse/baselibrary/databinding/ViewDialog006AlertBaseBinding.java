/*
 * Binds view_dialog_006_alert_base, a LinearLayout holding a title, a weight value text, a
 * RulerView, and cancel and commit texts. inflate creates the view tree and bind pulls the five
 * required children out of it by ID, so a binding exists only when every one was found. The first
 * absent ID instead ends in a NullPointerException carrying that ID's resource name. Here the
 * title is checked before the value text, the reverse of the order in
 * ViewDialog005AlertBaseBinding.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.zkk.view.rulerview.RulerView;

public final class ViewDialog006AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Holds the view with ID base_dialog_weight_value; weightRuler below holds the one under
   * ruler_weight.
   */
  @NonNull
  public final TextView weightValue;

  @NonNull
  public final RulerView weightRuler;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView commitText;

  public ViewDialog006AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogTitle, @NonNull TextView baseDialogWeightValue,
      @NonNull RulerView rulerWeight, @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.dialogTitle = baseDialogTitle;
    this.weightValue = baseDialogWeightValue;
    this.weightRuler = rulerWeight;
    this.cancelText = tvCancel;
    this.commitText = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog006AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog006AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params. The add to parent is done only when
    // attachToParent is true, and that path calls addView on parent, so parent may not be null
    // then.
    View root = inflater.inflate(R.layout.view_dialog_006_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog006AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the failing one. For
    // example, if ruler_weight is missing, the title and value checks have passed and the message
    // reports ruler_weight.
    missingId: {
      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      id = R.id.base_dialog_weight_value;
      TextView baseDialogWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogWeightValue == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      RulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's root is one; another root type throws
      // ClassCastException.
      return new ViewDialog006AlertBaseBinding((LinearLayout) rootView, baseDialogTitle,
          baseDialogWeightValue, rulerWeight, tvCancel, tvCommit);
    }
    // The message uses the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
