/*
 * Holds references to the views of the fragment_main layout. These are nine child views, among
 * them a content container, a navigation view and several medal views with their share and cancel
 * buttons. inflate creates the tree from R.layout.fragment_main and passes it to bind. bind
 * resolves every child by id before building the instance around a FrameLayout root, and a missing
 * child stops binding with a NullPointerException naming that id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.bottomnavigationview.NavigationView;
import com.alvilio.horse.rungroup.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameCheckMedal;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final NavigationView mainNavigation;

  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvMedalCreateTime;

  @NonNull
  public final TextView tvMedalGZ;

  @NonNull
  public final TextView tvMedalName;

  /**
   * Parameters are positional and several share a type (three TextViews, two FrameLayouts besides
   * the root). bind must pass them in exactly this order: swapping two of the same type still
   * compiles but wires the wrong views.
   */
  public FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnShare,
      @NonNull CoilImageView coilMedal, @NonNull FrameLayout frameCheckMedal,
      @NonNull FrameLayout mainContainer, @NonNull NavigationView mainNavigation,
      @NonNull ImageButton tvCancel, @NonNull TextView tvMedalCreateTime,
      @NonNull TextView tvMedalGZ, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.coilMedal = coilMedal;
    this.frameCheckMedal = frameCheckMedal;
    this.mainContainer = mainContainer;
    this.mainNavigation = mainNavigation;
    this.tvCancel = tvCancel;
    this.tvMedalCreateTime = tvMedalCreateTime;
    this.tvMedalGZ = tvMedalGZ;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a given parent only supplies layout params. The manual
    // addView below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported. For example, if both coilMedal and tvCancel are absent, the message names
    // coilMedal.
    missingId: {
      id = R.id.btnShare;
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

      // The id is main_container while the field is mainContainer. The layout uses snake_case for
      // this id and for main_navigation, so a search for the field name in the XML will not find
      // it.
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_navigation;
      NavigationView mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast of the root to FrameLayout happens last. A layout whose root is another type
      // fails here with ClassCastException even though all children were found.
      return new FragmentMainBinding((FrameLayout) rootView, btnShare, coilMedal, frameCheckMedal,
          mainContainer, mainNavigation, tvCancel, tvMedalCreateTime, tvMedalGZ, tvMedalName);
    }
    // getResourceName turns the int id back into its package:type/name string, so the message
    // reads like "...:id/tvCancel" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
