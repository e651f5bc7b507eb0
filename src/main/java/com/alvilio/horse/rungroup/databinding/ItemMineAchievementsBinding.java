/*
 * Gives typed access to the seven views of the item_mine_achievements layout under its
 * LinearLayout root: a checkbox, a LinearLayout container and five text views. Inflation goes
 * through bind, which looks the children up in declaration order and stops at the first absent
 * one. The exception therefore names only that view, even if later ones are also missing.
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

import com.alvilio.horse.rungroup.R;

public final class ItemMineAchievementsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Bound from the lineSetBetter id; unlike the other fields here it is a LinearLayout, so it
   * holds child views rather than text.
   */
  @NonNull
  public final LinearLayout setBetterLine;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeUpload;

  /**
   * Bound from the tvTotalLC id, whose casing differs from the field name.
   */
  @NonNull
  public final TextView totalLc;

  @NonNull
  public final TextView totalTime;

  public ItemMineAchievementsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout setBetterLine, @NonNull TextView edit, @NonNull TextView status,
      @NonNull TextView timeUpload, @NonNull TextView totalLc, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.setBetterLine = setBetterLine;
    this.edit = edit;
    this.status = status;
    this.timeUpload = timeUpload;
    this.totalLc = totalLc;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_achievements, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the inflate call above never attaches, so the
      // view is added exactly once here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAchievementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to LinearLayout at this call site, so a
      // layout that puts another view type under lineSetBetter throws ClassCastException here.
      id = R.id.lineSetBetter;
      LinearLayout setBetterLine = ViewBindings.findChildViewById(rootView, id);
      if (setBetterLine == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTimeUpload;
      TextView timeUpload = ViewBindings.findChildViewById(rootView, id);
      if (timeUpload == null) {
        break missingId;
      }

      id = R.id.tvTotalLC;
      TextView totalLc = ViewBindings.findChildViewById(rootView, id);
      if (totalLc == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new ItemMineAchievementsBinding((LinearLayout) rootView, checkbox, setBetterLine, edit,
          status, timeUpload, totalLc, totalTime);
    }
    // If, say, checkbox, lineSetBetter and tvEdit are found but tvStatus is not, id still equals
    // tvStatus at this point and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
