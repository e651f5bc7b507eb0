/*
 * Binds the view_toolbar_mine_personal layout. It inflates a Toolbar root and collects a
 * RelativeLayout and three TextViews from beneath it. bind is shared by both inflate paths and by
 * callers that already hold the view. It returns a fully populated binding or throws, naming the
 * first required child that could not be found.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ViewToolbarMinePersonalBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView titleBarBackTv;

  @NonNull
  public final TextView titleBarMoreTv;

  @NonNull
  public final TextView titleBarTitleTv;

  /**
   * This field is set to the same object as rootView rather than to a separate child view.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarMinePersonalBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout reTitle,
      @NonNull TextView titleBarBackTv, @NonNull TextView titleBarMoreTv,
      @NonNull TextView titleBarTitleTv, @NonNull Toolbar toolbarTitle) {
    this.rootView = rootView;
    this.reTitle = reTitle;
    this.titleBarBackTv = titleBarBackTv;
    this.titleBarMoreTv = titleBarMoreTv;
    this.titleBarTitleTv = titleBarTitleTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMinePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment. The returned root has no
    // layout params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMinePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so root is the layout's own top view.
    // Adding it to parent is done separately below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_mine_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMinePersonalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: re_title, back, more, then title. Only the first absent one
    // is reported, because id is overwritten just before each search.
    missingId: {
      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.titleBar_back_tv;
      TextView titleBarBackTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackTv == null) {
        break missingId;
      }

      id = R.id.titleBar_more_tv;
      TextView titleBarMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMoreTv == null) {
        break missingId;
      }

      id = R.id.titleBar_title_tv;
      TextView titleBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a Toolbar. Otherwise a ClassCastException is
      // thrown here instead of the NullPointerException used for missing children.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarMinePersonalBinding((Toolbar) rootView, reTitle, titleBarBackTv,
          titleBarMoreTv, titleBarTitleTv, toolbarTitle);
    }
    // The integer id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
