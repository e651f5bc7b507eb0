/*
 * Wraps the activity_indoor_running layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either use an inflate overload, which then delegates to
 * bind, or pass an already inflated root straight to bind. bind finds every required child by id
 * in a fixed order. It builds the binding only when all of them exist, and the first missing one
 * ends the search with an exception naming its resource. Once built, the object holds no other
 * state and its fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CircleBarView;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.banner.BannerView;
import com.alvilio.horse.rungroup.R;

/**
 * Each field is set once at construction and never looked up again, so if a view in the tree is
 * later replaced, the field still points at the old one.
 */
public final class ActivityIndoorRunningBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to FrameLayout, so the layout's top
   * element must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerView bannerAd;

  @NonNull
  public final CircleBarView circleBarView;

  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameCheckMedal;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linSDTip;

  @NonNull
  public final RelativeLayout lineBSView;

  @NonNull
  public final LinearLayout lineTip;

  @NonNull
  public final LinearLayout lineWBS;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relayoutBSTip;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvDW;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMB;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalName1;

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

  @NonNull
  public final View view;

  /**
   * Stores the given views as they are; the NonNull marks are annotations only and nothing here
   * checks them, so the null checks live in bind.
   */
  public ActivityIndoorRunningBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerAd,
      @NonNull CircleBarView circleBarView, @NonNull CoilImageView coilMedal,
      @NonNull FrameLayout frameCheckMedal, @NonNull ImageView iv, @NonNull ImageView ivWhite,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linSDTip,
      @NonNull RelativeLayout lineBSView, @NonNull LinearLayout lineTip,
      @NonNull LinearLayout lineWBS, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relayoutBSTip, @NonNull TextView tv, @NonNull ImageButton tvCancel,
      @NonNull TextView tvDW, @NonNull TextView tvGameName, @NonNull TextView tvMB,
      @NonNull TextView tvMedalName, @NonNull TextView tvMedalName1, @NonNull TextView tvMileageWBS,
      @NonNull TextView tvMileageYBS, @NonNull TextView tvSpeed, @NonNull ImageButton tvStartZT,
      @NonNull ImageButton tvTZ, @NonNull TextView tvTime, @NonNull TextView tvZTip,
      @NonNull View view) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.circleBarView = circleBarView;
    this.coilMedal = coilMedal;
    this.frameCheckMedal = frameCheckMedal;
    this.iv = iv;
    this.ivWhite = ivWhite;
    this.linBottom = linBottom;
    this.linSDTip = linSDTip;
    this.lineBSView = lineBSView;
    this.lineTip = lineTip;
    this.lineWBS = lineWBS;
    this.recyclerView = recyclerView;
    this.relayoutBSTip = relayoutBSTip;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvDW = tvDW;
    this.tvGameName = tvGameName;
    this.tvMB = tvMB;
    this.tvMedalName = tvMedalName;
    this.tvMedalName1 = tvMedalName1;
    this.tvMileageWBS = tvMileageWBS;
    this.tvMileageYBS = tvMileageYBS;
    this.tvSpeed = tvSpeed;
    this.tvStartZT = tvStartZT;
    this.tvTZ = tvTZ;
    this.tvTime = tvTime;
    this.tvZTip = tvZTip;
    this.view = view;
  }

  /**
   * Returns the same view that bind received, from which every field's view descends.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityIndoorRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityIndoorRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachment is always
    // false here and done by hand below, so inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_indoor_running, parent, false);
    // Attaching after inflation keeps root pointing at the layout's top view, which bind needs in
    // order to search its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so a missing child still throws after
    // addView has already added the root to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains every required id, including one inflated elsewhere; the
   * lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static ActivityIndoorRunningBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; because it is set before each lookup, after a break it names
    // exactly the view that was not found.
    int id;
    // Labeled block: every break jumps past the return to the error code below, so all failures
    // share one exit path.
    missingId: {
      id = R.id.bannerAd;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id, which is the only failure each check detects.
      BannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.circleBarView;
      CircleBarView circleBarView = ViewBindings.findChildViewById(rootView, id);
      if (circleBarView == null) {
        break missingId;
      }

      id = R.id.coilMedal;
      CoilImageView coilMedal = ViewBindings.findChildViewById(rootView, id);
      if (coilMedal == null) {
        break missingId;
      }

      id = R.id.frameCheckMedal;
      FrameLayout frameCheckMedal = ViewBindings.findChildViewById(rootView, id);
      if (frameCheckMedal == null) {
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

      id = R.id.lineBSView;
      RelativeLayout lineBSView = ViewBindings.findChildViewById(rootView, id);
      if (lineBSView == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relayoutBSTip;
      RelativeLayout relayoutBSTip = ViewBindings.findChildViewById(rootView, id);
      if (relayoutBSTip == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvMedalName1;
      TextView tvMedalName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName1 == null) {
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

      // Reached only after every lookup succeeded; for example, if a layout lacked tvSpeed but had
      // every earlier id, control would break at that check and never get here.
      return new ActivityIndoorRunningBinding((FrameLayout) rootView, bannerAd, circleBarView,
          coilMedal, frameCheckMedal, iv, ivWhite, linBottom, linSDTip, lineBSView, lineTip,
          lineWBS, recyclerView, relayoutBSTip, tv, tvCancel, tvDW, tvGameName, tvMB, tvMedalName,
          tvMedalName1, tvMileageWBS, tvMileageYBS, tvSpeed, tvStartZT, tvTZ, tvTime, tvZTip, view);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, such as
    // package:id/tvSpeed in the case above, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
