/*
 * Binds the view_toolbar_run_group_notice layout, a Toolbar root over a RelativeLayout and three
 * TextViews. inflate builds the tree and bind pulls each required child out by id. bind stops at
 * the first child it cannot find and throws, so callers either get a complete binding or an
 * exception.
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

public final class ViewToolbarRunGroupNoticeBinding implements ViewBinding {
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
   * Assigned the root Toolbar, so it always refers to the same view as rootView.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarRunGroupNoticeBinding(@NonNull Toolbar rootView,
      @NonNull RelativeLayout reTitle, @NonNull TextView titleBarBackTv,
      @NonNull TextView titleBarMoreTv, @NonNull TextView titleBarTitleTv,
      @NonNull Toolbar toolbarTitle) {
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
  public static ViewToolbarRunGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller is responsible for adding the
    // returned root to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarRunGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so the returned view is the toolbar itself, not
    // the parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_toolbar_run_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarRunGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in sequence, each first recording its id. A null result breaks out with id
    // naming that child; for example, R.id.titleBar_title_tv when the other three exist but the
    // title is absent.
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

      // The top view of the layout is assumed to be a Toolbar. A different type fails with
      // ClassCastException rather than the missing-view exception.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarRunGroupNoticeBinding((Toolbar) rootView, reTitle, titleBarBackTv,
          titleBarMoreTv, titleBarTitleTv, toolbarTitle);
    }
    // The id left by the failed lookup is turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
