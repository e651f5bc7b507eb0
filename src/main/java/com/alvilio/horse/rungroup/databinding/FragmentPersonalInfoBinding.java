/*
 * Wraps the personal-info layout: a LinearLayout root holding a CoilImageView, a FrameLayout and
 * five SettingBar rows, so callers reach those views through final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every child by resource id and creates the instance only when all seven are found. Fields never
 * change after construction, so one instance stays tied to one inflated tree.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller places on screen, while the other fields are
   * descendants of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final FrameLayout fraHeadPic;

  @NonNull
  public final SettingBar settingBarBirthday;

  @NonNull
  public final SettingBar settingBarHeight;

  @NonNull
  public final SettingBar settingBarNickName;

  @NonNull
  public final SettingBar settingBarSex;

  @NonNull
  public final SettingBar settingBarWeight;

  /**
   * Only stores references and performs no null check or lookup, so an instance built directly
   * does not get the all-views-present guarantee that bind gives.
   */
  public FragmentPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull FrameLayout fraHeadPic,
      @NonNull SettingBar settingBarBirthday, @NonNull SettingBar settingBarHeight,
      @NonNull SettingBar settingBarNickName, @NonNull SettingBar settingBarSex,
      @NonNull SettingBar settingBarWeight) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.fraHeadPic = fraHeadPic;
    this.settingBarBirthday = settingBarBirthday;
    this.settingBarHeight = settingBarHeight;
    this.settingBarNickName = settingBarNickName;
    this.settingBarSex = settingBarSex;
    this.settingBarWeight = settingBarWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no parent-based layout params and the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for the root's layout
    // params and returns the inflated layout itself rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out of
    // this block, id still names that view. Checks run in field order and only the first missing
    // view is reported.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.fraHeadPic;
      FrameLayout fraHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (fraHeadPic == null) {
        break missingId;
      }

      id = R.id.settingBarBirthday;
      SettingBar settingBarBirthday = ViewBindings.findChildViewById(rootView, id);
      if (settingBarBirthday == null) {
        break missingId;
      }

      id = R.id.settingBarHeight;
      SettingBar settingBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingBarHeight == null) {
        break missingId;
      }

      id = R.id.settingBarNickName;
      SettingBar settingBarNickName = ViewBindings.findChildViewById(rootView, id);
      if (settingBarNickName == null) {
        break missingId;
      }

      id = R.id.settingBarSex;
      SettingBar settingBarSex = ViewBindings.findChildViewById(rootView, id);
      if (settingBarSex == null) {
        break missingId;
      }

      id = R.id.settingBarWeight;
      SettingBar settingBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (settingBarWeight == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout or a subclass; any other
      // root type throws ClassCastException here instead of reaching the missing-id path.
      return new FragmentPersonalInfoBinding((LinearLayout) rootView, coilImage, fraHeadPic,
          settingBarBirthday, settingBarHeight, settingBarNickName, settingBarSex, settingBarWeight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the exception message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
