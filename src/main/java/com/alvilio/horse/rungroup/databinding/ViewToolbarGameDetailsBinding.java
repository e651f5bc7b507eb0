/*
 * Binds the view_toolbar_game_details layout: a root Toolbar with back, more and title TextViews.
 * inflate delegates to bind, which finds the three TextViews by id in that order and exposes the
 * root Toolbar both as root and as toolbarTitle. If a TextView is missing, bind throws with the
 * resource name of the first one not found.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ViewToolbarGameDetailsBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final TextView titleBarBackTv;

  @NonNull
  public final TextView titleBarMoreTv;

  @NonNull
  public final TextView titleBarTitleTv;

  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarGameDetailsBinding(@NonNull Toolbar rootView,
      @NonNull TextView titleBarBackTv, @NonNull TextView titleBarMoreTv,
      @NonNull TextView titleBarTitleTv, @NonNull Toolbar toolbarTitle) {
    this.root = rootView;
    this.titleBarBackTv = titleBarBackTv;
    this.titleBarMoreTv = titleBarMoreTv;
    this.titleBarTitleTv = titleBarTitleTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolbarGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the Toolbar is created unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a parent set layout
    // parameters; addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarGameDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // If titleBar_more_tv and titleBar_title_tv are both missing, the search stops at
    // titleBar_more_tv and only that name appears in the exception.
    missingId: {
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

      // The root doubles as toolbarTitle; the cast throws ClassCastException when the layout's
      // root is not a Toolbar.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarGameDetailsBinding((Toolbar) rootView, titleBarBackTv, titleBarMoreTv,
          titleBarTitleTv, toolbarTitle);
    }
    // Turns the failing id into its resource name, for example one ending in id/titleBar_title_tv,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
