/*
 * Binds the accumulated-mileage layout, a LinearLayout root holding one button and thirteen text
 * views, so a screen can fill them through typed fields. inflate creates the view tree and passes
 * it to bind. bind looks up the fourteen ids in field order and builds the binding only when all
 * of them are present. The first absent id is turned into its resource name and thrown as a
 * NullPointerException.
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

import com.alvilio.horse.rungroup.R;

/**
 * 累计里程
 */
public final class FragmentAccumulatedMileageBinding implements ViewBinding {
  /**
   * This is the same object bind received. The layout's top element must be a LinearLayout for the
   * cast in bind to pass.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the only child that is not a TextView. bind looks it up first, so it is the id
   * reported whenever the layout lacks it, whatever else is missing.
   */
  @NonNull
  public final Button btnDonationSteps;

  @NonNull
  public final TextView tvAveragePace;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvKilometers;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTodayAveragePace;

  @NonNull
  public final TextView tvTodayKilocalorie;

  @NonNull
  public final TextView tvTodayMileage;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvTodayTotalSteps;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalSteps;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Assigns the fourteen views without checks of its own. bind is what ensures each argument was
   * found in the tree, so building the binding directly skips the missing-view errors.
   */
  public FragmentAccumulatedMileageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDonationSteps, @NonNull TextView tvAveragePace, @NonNull TextView tvDay,
      @NonNull TextView tvKilometers, @NonNull TextView tvMonth,
      @NonNull TextView tvTodayAveragePace, @NonNull TextView tvTodayKilocalorie,
      @NonNull TextView tvTodayMileage, @NonNull TextView tvTodayTime,
      @NonNull TextView tvTodayTotalSteps, @NonNull TextView tvTotalDays,
      @NonNull TextView tvTotalSteps, @NonNull TextView tvTotalTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnDonationSteps = btnDonationSteps;
    this.tvAveragePace = tvAveragePace;
    this.tvDay = tvDay;
    this.tvKilometers = tvKilometers;
    this.tvMonth = tvMonth;
    this.tvTodayAveragePace = tvTodayAveragePace;
    this.tvTodayKilocalorie = tvTodayKilocalorie;
    this.tvTodayMileage = tvTodayMileage;
    this.tvTodayTime = tvTodayTime;
    this.tvTodayTotalSteps = tvTodayTotalSteps;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalSteps = tvTotalSteps;
    this.tvTotalTime = tvTotalTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccumulatedMileageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccumulatedMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_accumulated_mileage, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccumulatedMileageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. If a layout is missing both tvDay and tvYear, the walk stops at
    // tvDay, the third lookup, so only tvDay is reported and the later ids are never checked.
    missingId: {
      id = R.id.btnDonationSteps;
      // The return type is inferred from the variable. A view with this id but of another class
      // therefore throws ClassCastException instead of giving null.
      Button btnDonationSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnDonationSteps == null) {
        break missingId;
      }

      id = R.id.tvAveragePace;
      TextView tvAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePace == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvKilometers;
      TextView tvKilometers = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometers == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTodayAveragePace;
      TextView tvTodayAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAveragePace == null) {
        break missingId;
      }

      id = R.id.tvTodayKilocalorie;
      TextView tvTodayKilocalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayKilocalorie == null) {
        break missingId;
      }

      id = R.id.tvTodayMileage;
      TextView tvTodayMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMileage == null) {
        break missingId;
      }

      id = R.id.tvTodayTime;
      TextView tvTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTime == null) {
        break missingId;
      }

      id = R.id.tvTodayTotalSteps;
      TextView tvTodayTotalSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTotalSteps == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tvTotalSteps;
      TextView tvTotalSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSteps == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // All fourteen children are non-null at this point, and the root is cast only now.
      return new FragmentAccumulatedMileageBinding((LinearLayout) rootView, btnDonationSteps,
          tvAveragePace, tvDay, tvKilometers, tvMonth, tvTodayAveragePace, tvTodayKilocalorie,
          tvTodayMileage, tvTodayTime, tvTodayTotalSteps, tvTotalDays, tvTotalSteps, tvTotalTime,
          tvYear);
    }
    // getResourceName renders the failed id as package:id/name text. For example, the message ends
    // in id/tvYear when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
