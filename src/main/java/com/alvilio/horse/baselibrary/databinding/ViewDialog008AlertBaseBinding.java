/*
 * Binds view_dialog_008_alert_base, a LinearLayout holding a title, cancel and commit texts, and
 * three WheelViews with IDs wheelHour, wheelMinute and wheelSecond. inflate creates the tree and
 * bind collects the six children by ID. bind returns a binding only when each child is present;
 * otherwise it throws a NullPointerException that names the first absent ID. The binding
 * configures nothing on the wheels and only holds references to them.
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
import com.alvilio.horse.baselibrary.view.wheel.WheelView;

public final class ViewDialog008AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView commitText;

  /**
   * Holds wheelHour; minuteWheel and secondWheel below hold wheelMinute and wheelSecond.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView secondWheel;

  /**
   * The three WheelView parameters share a type, so their order here (hour, minute, second) is all
   * that keeps each field on the right view.
   */
  public ViewDialog008AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogTitle, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute,
      @NonNull WheelView wheelSecond) {
    this.rootView = rootView;
    this.dialogTitle = baseDialogTitle;
    this.cancelText = tvCancel;
    this.commitText = tvCommit;
    this.hourWheel = wheelHour;
    this.minuteWheel = wheelMinute;
    this.secondWheel = wheelSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog008AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog008AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create layout params for it without attaching. Attaching
    // happens only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_dialog_008_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog008AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // Example: if wheelMinute is absent, the title, cancel, commit and hour lookups pass, and the
    // minute lookup breaks out with id equal to R.id.wheelMinute. The message then reports that
    // resource's name.
    missingId: {
      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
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

      id = R.id.wheelHour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheelMinute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.id.wheelSecond;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; otherwise bind throws
      // ClassCastException.
      return new ViewDialog008AlertBaseBinding((LinearLayout) rootView, baseDialogTitle, tvCancel,
          tvCommit, wheelHour, wheelMinute, wheelSecond);
    }
    // Resolves the integer left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
