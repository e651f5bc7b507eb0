/*
 * Binds the notify_download_custom layout, a LinearLayout root with a progress TextView and a
 * title TextView. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves tv_progress and then tv_title, and it constructs the holder only when both are found.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;

public final class NotifyDownloadCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  public NotifyDownloadCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDownloadCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDownloadCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the bound view is the layout root; attaching to the parent happens
    // in a separate step.
    View root = inflater.inflate(R.layout.notify_download_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDownloadCustomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing view is reported by its resource name.
    int id;
    // If tv_progress is absent, the block exits before tv_title is tried, so only the first absent
    // id is ever reported.
    missingId: {
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new NotifyDownloadCustomBinding((LinearLayout) rootView, tvProgress, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message; an id
    // unknown to the resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
