/*
 * Gives typed access to the loading_tip layout: a RelativeLayout root holding a loading indicator,
 * an empty-state group, a network-error group and three text views. inflate builds the tree and
 * forwards it to bind. bind finds six children by id in order and stops at the first one absent,
 * reporting its resource name in a NullPointerException. The root itself is exposed twice, as
 * rootView and as loadingLayout, so those two fields refer to the same object.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicatorView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llInternetError;

  /**
   * Not a separate child: bind assigns the root view here instead of searching by id.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRefresh;

  public LoadingTipBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llInternetError, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView tvContent, @NonNull TextView tvNoData, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.llEmpty = llEmpty;
    this.llInternetError = llInternetError;
    this.loadingLayout = loadingLayout;
    this.tvContent = tvContent;
    this.tvNoData = tvNoData;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so bind always receives the layout's
    // own RelativeLayout root.
    View root = inflater.inflate(R.layout.loading_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order: indicatorView, llEmpty, llInternetError, then the three text
    // views, and the first absent one decides the reported id.
    missingId: {
      id = R.id.indicatorView;
      AVLoadingIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llInternetError;
      LinearLayout llInternetError = ViewBindings.findChildViewById(rootView, id);
      if (llInternetError == null) {
        break missingId;
      }

      // No lookup here; loadingLayout is the root, so this step cannot break out and leaves id
      // unchanged.
      RelativeLayout loadingLayout = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Both the first argument and loadingLayout are the same root, cast to RelativeLayout.
      return new LoadingTipBinding((RelativeLayout) rootView, indicatorView, llEmpty,
          llInternetError, loadingLayout, tvContent, tvNoData, tvRefresh);
    }
    // Example: if llEmpty is found but llInternetError is not, id still holds R.id.llInternetError
    // when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
