/*
 * Binds the fragment_sports_record layout: a root FrameLayout, an indicator, three text views and
 * a ViewPager2. inflate builds the view tree and forwards it to bind. bind resolves the five
 * children in order and either returns a binding holding them all or throws naming the first id it
 * could not find. Fields are final and set only through the constructor.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.rungroup.R;

public final class FragmentSportsRecordBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, and its type is fixed by the cast in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView runDaysText;

  @NonNull
  public final TextView runKilometersText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentSportsRecordBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView runDaysText,
      @NonNull TextView runKilometersText, @NonNull TextView timeText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.runDaysText = runDaysText;
    this.runKilometersText = runKilometersText;
    this.timeText = timeText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id before its lookup. So if magic_indicator, tvRunDays and tvRunKilometers
    // are found but tvTime is absent, the exception names tvTime rather than an earlier id.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvRunDays;
      TextView runDaysText = ViewBindings.findChildViewById(rootView, id);
      if (runDaysText == null) {
        break missingId;
      }

      id = R.id.tvRunKilometers;
      TextView runKilometersText = ViewBindings.findChildViewById(rootView, id);
      if (runKilometersText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five children exist at this point; the root must itself be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentSportsRecordBinding((FrameLayout) rootView, indicator, runDaysText,
          runKilometersText, timeText, viewPager);
    }
    // Converts the id kept at the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
