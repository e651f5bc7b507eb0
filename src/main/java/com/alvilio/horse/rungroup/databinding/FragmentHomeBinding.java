/*
 * Wraps the fragment_home layout, whose FrameLayout root holds two BannerViews, a
 * SmartRefreshLayout, three LinearLayouts and five TextViews, exposing each as a typed final
 * field. Code obtains an instance through inflate, which creates the view tree and passes it to
 * bind, or through bind on a tree that already exists. bind looks up every view before building
 * the object and throws, naming the first absent id, if any is missing, so callers can use the
 * fields without null checks.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.banner.BannerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The View given to bind, narrowed to FrameLayout; getRoot hands back this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * bannerAd and bannerView share the BannerView type but come from separate ids and are checked
   * in that order.
   */
  @NonNull
  public final BannerView bannerAd;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final LinearLayout linWeekAccMileage;

  @NonNull
  public final LinearLayout lineIndoorRunning;

  @NonNull
  public final LinearLayout lineOutdoorRunning;

  /**
   * Its type comes from the imported refresh library, so the layout must declare that class at
   * this id or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAveragePace;

  @NonNull
  public final TextView tvKilocalorie;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalSteps;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only assigns; bind is what guarantees the arguments are non-null before it calls this.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerAd,
      @NonNull BannerView bannerView, @NonNull LinearLayout linWeekAccMileage,
      @NonNull LinearLayout lineIndoorRunning, @NonNull LinearLayout lineOutdoorRunning,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAveragePace,
      @NonNull TextView tvKilocalorie, @NonNull TextView tvTotalMileage,
      @NonNull TextView tvTotalSteps, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bannerView = bannerView;
    this.linWeekAccMileage = linWeekAccMileage;
    this.lineIndoorRunning = lineIndoorRunning;
    this.lineOutdoorRunning = lineOutdoorRunning;
    this.smartRefresh = smartRefresh;
    this.tvAveragePace = tvAveragePace;
    this.tvKilocalorie = tvKilocalorie;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalSteps = tvTotalSteps;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets parent shape the layout params while
    // attachToParent alone decides attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step records the id it is about to look up, so when several views are missing only the
    // first in this order is reported; with bannerAd and bannerView both absent the message names
    // bannerAd.
    missingId: {
      id = R.id.bannerAd;
      BannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.linWeekAccMileage;
      LinearLayout linWeekAccMileage = ViewBindings.findChildViewById(rootView, id);
      if (linWeekAccMileage == null) {
        break missingId;
      }

      id = R.id.lineIndoorRunning;
      LinearLayout lineIndoorRunning = ViewBindings.findChildViewById(rootView, id);
      if (lineIndoorRunning == null) {
        break missingId;
      }

      id = R.id.lineOutdoorRunning;
      LinearLayout lineOutdoorRunning = ViewBindings.findChildViewById(rootView, id);
      if (lineOutdoorRunning == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvAveragePace;
      TextView tvAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePace == null) {
        break missingId;
      }

      id = R.id.tvKilocalorie;
      TextView tvKilocalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvKilocalorie == null) {
        break missingId;
      }

      id = R.id.tvTotalMileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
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

      // Reached only when all eleven lookups succeeded; rootView must also be a FrameLayout for
      // the cast to pass.
      return new FragmentHomeBinding((FrameLayout) rootView, bannerAd, bannerView,
          linWeekAccMileage, lineIndoorRunning, lineOutdoorRunning, smartRefresh, tvAveragePace,
          tvKilocalorie, tvTotalMileage, tvTotalSteps, tvTotalTime);
    }
    // Converts the int id to its resource name for the exception text; the exception is a
    // NullPointerException even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
