/*
 * Binds the fragment_personal_home_page layout, whose RelativeLayout root holds buttons, two
 * CoilImageViews, image and text views, a MagicIndicator and a ViewPager2, nineteen child views in
 * all. inflate builds the view tree and passes its root to bind. bind finds every child by id in a
 * fixed order and constructs the binding only after all nineteen are found. The first missing id
 * aborts the lookups and is reported by resource name in a NullPointerException. The fields are
 * final, so a binding instance stays tied to the tree it was bound to.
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

public final class FragmentPersonalHomePageBinding implements ViewBinding {
  /**
   * Cast from the bound root in bind, so the layout's root must stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnShare;

  /**
   * CoilImageView is a base-library view type; the view under coilMedal must be assignable to it,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameCheckMedal;

  /**
   * Found under the id header_title and typed as CoilImageView.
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
  public final LinearLayout linePersonalHomePage;

  /**
   * Found under the id magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as ImageButton, so the view under the tvCancel id must be an ImageButton for the
   * assignment in bind to hold.
   */
  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikes;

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

  /**
   * Found under the id viewpager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the nineteen views without checks; bind is what guarantees each is non-null and from
   * one tree.
   */
  public FragmentPersonalHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShare, @NonNull CoilImageView coilMedal,
      @NonNull FrameLayout frameCheckMedal, @NonNull CoilImageView headerTitle,
      @NonNull ImageView imgSex, @NonNull ImageView ivLike, @NonNull LinearLayout lineAQY,
      @NonNull LinearLayout lineLike, @NonNull LinearLayout linePersonalHomePage,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageButton tvCancel, @NonNull TextView tvId,
      @NonNull TextView tvLikes, @NonNull TextView tvMedalCreateTime, @NonNull TextView tvMedalGZ,
      @NonNull TextView tvMedalName, @NonNull TextView tvName, @NonNull TextView tvPersonInfo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.coilMedal = coilMedal;
    this.frameCheckMedal = frameCheckMedal;
    this.headerTitle = headerTitle;
    this.imgSex = imgSex;
    this.ivLike = ivLike;
    this.lineAQY = lineAQY;
    this.lineLike = lineLike;
    this.linePersonalHomePage = linePersonalHomePage;
    this.magicIndicator = magicIndicator;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvLikes = tvLikes;
    this.tvMedalCreateTime = tvMedalCreateTime;
    this.tvMedalGZ = tvMedalGZ;
    this.tvMedalName = tvMedalName;
    this.tvName = tvName;
    this.tvPersonInfo = tvPersonInfo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent passed only for layout params; when attaching, addView below
    // does the add, so the returned root is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_personal_home_page, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalHomePageBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the failure path can name exactly the view that was absent.
    int id;
    // Any break leaves this block before the constructor runs and reaches the exception below.
    missingId: {
      id = R.id.btnShare;
      // findChildViewById searches under rootView and yields null for an id not present there,
      // which is the only signal checked.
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

      id = R.id.linePersonalHomePage;
      LinearLayout linePersonalHomePage = ViewBindings.findChildViewById(rootView, id);
      if (linePersonalHomePage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // If the layout lacks tvCancel, the ten lookups before it succeed, the break leaves id as
      // R.id.tvCancel, and the eight lookups after it are skipped, so only this view is reported
      // even if others are missing too.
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

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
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

      // Last lookup; reaching the return below means all nineteen views were found.
      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast is not guarded by the labeled block, so a different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPersonalHomePageBinding((RelativeLayout) rootView, btnShare, coilMedal,
          frameCheckMedal, headerTitle, imgSex, ivLike, lineAQY, lineLike, linePersonalHomePage,
          magicIndicator, tvCancel, tvId, tvLikes, tvMedalCreateTime, tvMedalGZ, tvMedalName,
          tvName, tvPersonInfo, viewPager);
    }
    // Translates the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
