/*
 * Binds the fragment_message_reminder layout: a LinearLayout root holding three containers and
 * three SwitchViews, one pair per reminder kind (activity, augmentation, message), plus the
 * TextViews tvjt and tvjtip. inflate produces the view tree and hands it to bind. bind finds all
 * eight children by id before building the instance, and stops with a NullPointerException naming
 * the first id that is not found.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.SwitchView;
import com.alvilio.horse.rungroup.R;

public final class FragmentMessageReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineActivityReminder;

  /**
   * Unlike the other two line containers, this one is a ConstraintLayout, so code that treats the
   * three alike must not assume LinearLayout.
   */
  @NonNull
  public final ConstraintLayout lineAugmentationReminder;

  @NonNull
  public final LinearLayout lineMessageReminder;

  @NonNull
  public final SwitchView switchActivityRemi;

  @NonNull
  public final SwitchView switchAugmentationRemi;

  @NonNull
  public final SwitchView switchMessRemi;

  @NonNull
  public final TextView tvjt;

  @NonNull
  public final TextView tvjtip;

  /**
   * The three SwitchView parameters, and the LinearLayout ones including the root, are
   * interchangeable to the compiler. bind must therefore keep this exact order.
   */
  public FragmentMessageReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineActivityReminder, @NonNull ConstraintLayout lineAugmentationReminder,
      @NonNull LinearLayout lineMessageReminder, @NonNull SwitchView switchActivityRemi,
      @NonNull SwitchView switchAugmentationRemi, @NonNull SwitchView switchMessRemi,
      @NonNull TextView tvjt, @NonNull TextView tvjtip) {
    this.rootView = rootView;
    this.lineActivityReminder = lineActivityReminder;
    this.lineAugmentationReminder = lineAugmentationReminder;
    this.lineMessageReminder = lineMessageReminder;
    this.switchActivityRemi = switchActivityRemi;
    this.switchAugmentationRemi = switchAugmentationRemi;
    this.switchMessRemi = switchMessRemi;
    this.tvjt = tvjt;
    this.tvjtip = tvjtip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. The addView
    // below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageReminderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.lineActivityReminder;
      LinearLayout lineActivityReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityReminder == null) {
        break missingId;
      }

      // The lookup's result type comes from this ConstraintLayout variable. If the layout declares
      // this id on another view type, the assignment throws ClassCastException instead of taking
      // the missing-view path.
      id = R.id.lineAugmentationReminder;
      ConstraintLayout lineAugmentationReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineAugmentationReminder == null) {
        break missingId;
      }

      id = R.id.lineMessageReminder;
      LinearLayout lineMessageReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineMessageReminder == null) {
        break missingId;
      }

      id = R.id.switchActivityRemi;
      SwitchView switchActivityRemi = ViewBindings.findChildViewById(rootView, id);
      if (switchActivityRemi == null) {
        break missingId;
      }

      id = R.id.switchAugmentationRemi;
      SwitchView switchAugmentationRemi = ViewBindings.findChildViewById(rootView, id);
      if (switchAugmentationRemi == null) {
        break missingId;
      }

      id = R.id.switchMessRemi;
      SwitchView switchMessRemi = ViewBindings.findChildViewById(rootView, id);
      if (switchMessRemi == null) {
        break missingId;
      }

      // tvjt and tvjtip are looked up last, so a layout lacking a switch is reported by that
      // switch's id even if these two are missing too.
      id = R.id.tvjt;
      TextView tvjt = ViewBindings.findChildViewById(rootView, id);
      if (tvjt == null) {
        break missingId;
      }

      id = R.id.tvjtip;
      TextView tvjtip = ViewBindings.findChildViewById(rootView, id);
      if (tvjtip == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentMessageReminderBinding((LinearLayout) rootView, lineActivityReminder,
          lineAugmentationReminder, lineMessageReminder, switchActivityRemi, switchAugmentationRemi,
          switchMessRemi, tvjt, tvjtip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
