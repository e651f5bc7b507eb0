/*
 * Wraps the fragment_his_home_page layout, a RelativeLayout root holding buttons, images, two
 * CoilImageViews, a MagicIndicator and a ViewPager2, so a fragment can reach eighteen child views
 * through typed final fields. Both inflate overloads end in bind, which resolves every view in
 * declaration order and either returns a fully populated instance or throws naming the first id it
 * could not find. Fields are assigned once in the constructor and never change, so the binding
 * stays tied to the single tree it was built from.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentHisHomePageBinding implements ViewBinding {
  /**
   * Same object as the View given to bind, narrowed to RelativeLayout; getRoot returns it with
   * that type so callers need no cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameCheckMedal;

  /**
   * Looked up under the id header_title, so the field name and the layout id differ in spelling;
   * renaming either side means updating bind.
   */
  @NonNull
  public final CoilImageView headerTitle;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout lineAQY;

  @NonNull
  public final LinearLayout lineLike;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Declared as ImageButton, not TextView; bind's lookup casts to the local's type, so the view in
   * the layout must match it.
   */
  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMedalCreateTime;

  @NonNull
  public final TextView tvMedalGZ;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Takes the root plus one reference per field in the same order bind passes them; calling it
   * directly skips bind's null checks.
   */
  public FragmentHisHomePageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
      @NonNull CoilImageView coilMedal, @NonNull FrameLayout frameCheckMedal,
      @NonNull CoilImageView headerTitle, @NonNull ImageView imgSex, @NonNull ImageView ivLike,
      @NonNull LinearLayout lineAQY, @NonNull LinearLayout lineLike,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageButton tvCancel, @NonNull TextView tvId,
      @NonNull TextView tvLike, @NonNull TextView tvMedalCreateTime, @NonNull TextView tvMedalGZ,
      @NonNull TextView tvMedalName, @NonNull TextView tvName, @NonNull TextView tvPersonInfo,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.coilMedal = coilMedal;
    this.frameCheckMedal = frameCheckMedal;
    this.headerTitle = headerTitle;
    this.imgSex = imgSex;
    this.ivLike = ivLike;
    this.lineAQY = lineAQY;
    this.lineLike = lineLike;
    this.magicIndicator = magicIndicator;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvMedalCreateTime = tvMedalCreateTime;
    this.tvMedalGZ = tvMedalGZ;
    this.tvMedalName = tvMedalName;
    this.tvName = tvName;
    this.tvPersonInfo = tvPersonInfo;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHisHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHisHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params while leaving attachment to the flag; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_his_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHisHomePageBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labeled block runs the lookups in field order and leaves on the first null, carrying the
    // failing id in id; reaching the return means all eighteen views were found.
    missingId: {
      id = R.id.btnShare;
      // findChildViewById returns its result cast to the requested type, so a view of another
      // class at this id surfaces as a ClassCastException here rather than as the missing-view
      // exception below.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.header_title;
      CoilImageView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgSex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lineAQY;
      LinearLayout lineAQY = ViewBindings.findChildViewById(rootView, id);
      if (lineAQY == null) {
        break missingId;
      }

      id = R.id.lineLike;
      LinearLayout lineLike = ViewBindings.findChildViewById(rootView, id);
      if (lineLike == null) {
        break missingId;
      }

      // The MagicIndicator is found under magic_indicator, another id whose spelling differs from
      // its field.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMedalCreateTime;
      TextView tvMedalCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCreateTime == null) {
        break missingId;
      }

      id = R.id.tvMedalGZ;
      TextView tvMedalGZ = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGZ == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonInfo;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root throws ClassCastException
      // even when every child was found.
      return new FragmentHisHomePageBinding((RelativeLayout) rootView, btnShare, coilMedal,
          frameCheckMedal, headerTitle, imgSex, ivLike, lineAQY, lineLike, magicIndicator, tvCancel,
          tvId, tvLike, tvMedalCreateTime, tvMedalGZ, tvMedalName, tvName, tvPersonInfo, viewpager2);
    }
    // Only reached through a break, so id is always the id of a view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
