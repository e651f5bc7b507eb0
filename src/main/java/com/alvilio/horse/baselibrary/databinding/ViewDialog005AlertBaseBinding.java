/*
 * Binds view_dialog_005_alert_base: a LinearLayout root holding a title, a height value text, a
 * RulerView, and cancel and commit texts. The inflate overloads create the tree and pass it to
 * bind. bind looks up five children in order and constructs the binding only when all of them
 * exist; otherwise it throws with the missing ID's resource name. The fields are final, so a
 * binding always refers to the views found in that one lookup.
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

public final class ViewDialog005AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds base_dialog_height_value; the constructor takes it before the title, in the same order
   * that bind looks them up.
   */
  @NonNull
  public final TextView heightValue;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The ruler found under ruler_height; this binding only stores it and sets no listener or range
   * on it.
   */
  @NonNull
  public final RulerView heightRuler;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView commitText;

  public ViewDialog005AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogHeightValue, @NonNull TextView baseDialogTitle,
      @NonNull RulerView rulerHeight, @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.heightValue = baseDialogHeightValue;
    this.dialogTitle = baseDialogTitle;
    this.heightRuler = rulerHeight;
    this.cancelText = tvCancel;
    this.commitText = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog005AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog005AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields layout params that match parent. The
    // view joins parent only when attachToParent is true, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.view_dialog_005_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog005AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: base_dialog_height_value, base_dialog_title, ruler_height,
    // tvCancel, tvCommit. The first one that returns null ends the block and is the one reported.
    missingId: {
      id = R.id.base_dialog_height_value;
      TextView baseDialogHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogHeightValue == null) {
        break missingId;
      }

      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      id = R.id.ruler_height;
      RulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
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

      // The root cast needs the layout's top view to be a LinearLayout; another type throws
      // ClassCastException.
      return new ViewDialog005AlertBaseBinding((LinearLayout) rootView, baseDialogHeightValue,
          baseDialogTitle, rulerHeight, tvCancel, tvCommit);
    }
    // The message carries the resource name of the ID left in id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
