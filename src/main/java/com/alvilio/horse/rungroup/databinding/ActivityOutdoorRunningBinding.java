/*
 * Holds typed references to the views of the activity_outdoor_running layout so calling code can
 * use them without its own lookups. Both inflate methods build the view tree from that layout and
 * pass it to bind, and bind can also be used on a tree inflated elsewhere. bind looks up each ID
 * under the given root in a fixed sequence and builds an instance only when every lookup succeeds.
 * The first absent ID stops the sequence and is reported in an exception. The only state is the
 * view references, which are final and set once by the constructor.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CircleBarView;
import com.alvilio.horse.baselibrary.view.banner.BannerView;
import com.alvilio.horse.rungroup.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the root is typed as
 * FrameLayout, which bind enforces with a cast.
 */
public final class ActivityOutdoorRunningBinding implements ViewBinding {
  /**
   * The same object passed to bind; it is never searched for, because findChildViewById only looks
   * below it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerView bannerAd;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final CircleBarView circleBarView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linSDTip;

  @NonNull
  public final LinearLayout lineMap;

  @NonNull
  public final LinearLayout lineTip;

  @NonNull
  public final LinearLayout lineWBS;

  @NonNull
  public final RelativeLayout relayoutBSTip;

  @NonNull
  public final RelativeLayout relayoutCirBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDW;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMB;

  @NonNull
  public final TextView tvMileageWBS;

  @NonNull
  public final TextView tvMileageYBS;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final ImageButton tvStartZT;

  @NonNull
  public final ImageButton tvTZ;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZTip;

  /**
   * Typed as a plain View, so callers get no subclass methods without casting it themselves.
   */
  @NonNull
  public final View view;

  public ActivityOutdoorRunningBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView bannerAd, @NonNull NestedScrollView bottomSheet,
      @NonNull CircleBarView circleBarView, @NonNull ImageView iv, @NonNull ImageView ivWhite,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linSDTip,
      @NonNull LinearLayout lineMap, @NonNull LinearLayout lineTip,
      @NonNull LinearLayout lineWBS, @NonNull RelativeLayout relayoutBSTip,
      @NonNull RelativeLayout relayoutCirBar, @NonNull TextView tv, @NonNull TextView tvDW,
      @NonNull TextView tvGameName, @NonNull TextView tvMB, @NonNull TextView tvMileageWBS,
      @NonNull TextView tvMileageYBS, @NonNull TextView tvSpeed, @NonNull ImageButton tvStartZT,
      @NonNull ImageButton tvTZ, @NonNull TextView tvTime, @NonNull TextView tvZTip,
      @NonNull View view) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomSheet = bottomSheet;
    this.circleBarView = circleBarView;
    this.iv = iv;
    this.ivWhite = ivWhite;
    this.linBottom = linBottom;
    this.linSDTip = linSDTip;
    this.lineMap = lineMap;
    this.lineTip = lineTip;
    this.lineWBS = lineWBS;
    this.relayoutBSTip = relayoutBSTip;
    this.relayoutCirBar = relayoutCirBar;
    this.tv = tv;
    this.tvDW = tvDW;
    this.tvGameName = tvGameName;
    this.tvMB = tvMB;
    this.tvMileageWBS = tvMileageWBS;
    this.tvMileageYBS = tvMileageYBS;
    this.tvSpeed = tvSpeed;
    this.tvStartZT = tvStartZT;
    this.tvTZ = tvTZ;
    this.tvTime = tvTime;
    this.tvZTip = tvZTip;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutdoorRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes from XML are not applied; whoever attaches the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutdoorRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true the inflater would return the parent instead of the
    // new root, and bind would search and cast the wrong view. The parent is still passed so the
    // root's LayoutParams are built for it.
    View root = inflater.inflate(R.layout.activity_outdoor_running, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutdoorRunningBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the failed
    // lookup, which the code after the block turns into the message.
    int id;
    // Each step assigns id before searching and breaks out on null, so only the first missing view
    // is reported even when several are absent.
    missingId: {
      id = R.id.bannerAd;
      // findChildViewById searches the root's children and their subtrees and returns null when
      // the root is not a ViewGroup, so a non-group root fails here with bannerAd as the reported
      // ID.
      BannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // Example: if bannerAd is found but bottom_sheet is absent, id now equals R.id.bottom_sheet,
      // the break skips the remaining lookups, and the message ends in "id/bottom_sheet", the
      // resource name rather than the field name.
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.circleBarView;
      CircleBarView circleBarView = ViewBindings.findChildViewById(rootView, id);
      if (circleBarView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivWhite;
      ImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linSDTip;
      LinearLayout linSDTip = ViewBindings.findChildViewById(rootView, id);
      if (linSDTip == null) {
        break missingId;
      }

      id = R.id.lineMap;
      LinearLayout lineMap = ViewBindings.findChildViewById(rootView, id);
      if (lineMap == null) {
        break missingId;
      }

      id = R.id.lineTip;
      LinearLayout lineTip = ViewBindings.findChildViewById(rootView, id);
      if (lineTip == null) {
        break missingId;
      }

      id = R.id.lineWBS;
      LinearLayout lineWBS = ViewBindings.findChildViewById(rootView, id);
      if (lineWBS == null) {
        break missingId;
      }

      id = R.id.relayoutBSTip;
      RelativeLayout relayoutBSTip = ViewBindings.findChildViewById(rootView, id);
      if (relayoutBSTip == null) {
        break missingId;
      }

      id = R.id.relayoutCirBar;
      RelativeLayout relayoutCirBar = ViewBindings.findChildViewById(rootView, id);
      if (relayoutCirBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvDW;
      TextView tvDW = ViewBindings.findChildViewById(rootView, id);
      if (tvDW == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvMB;
      TextView tvMB = ViewBindings.findChildViewById(rootView, id);
      if (tvMB == null) {
        break missingId;
      }

      id = R.id.tvMileageWBS;
      TextView tvMileageWBS = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageWBS == null) {
        break missingId;
      }

      id = R.id.tvMileageYBS;
      TextView tvMileageYBS = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageYBS == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStartZT;
      ImageButton tvStartZT = ViewBindings.findChildViewById(rootView, id);
      if (tvStartZT == null) {
        break missingId;
      }

      id = R.id.tvTZ;
      ImageButton tvTZ = ViewBindings.findChildViewById(rootView, id);
      if (tvTZ == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZTip;
      TextView tvZTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZTip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is another ViewGroup type throws
      // ClassCastException here instead of the missing-ID error.
      return new ActivityOutdoorRunningBinding((FrameLayout) rootView, bannerAd, bottomSheet,
          circleBarView, iv, ivWhite, linBottom, linSDTip, lineMap, lineTip, lineWBS,
          relayoutBSTip, relayoutCirBar, tv, tvDW, tvGameName, tvMB, tvMileageWBS, tvMileageYBS,
          tvSpeed, tvStartZT, tvTZ, tvTime, tvZTip, view);
    }
    // getResourceName gives the full "package:id/entry" form; an id these Resources do not know
    // throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures of bind therefore surface as NullPointerException, which is what callers must
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
