/*
 * Binds the fragment_run_group layout: a BannerView, four LinearLayout sections, a RecyclerView
 * and a SmartRefreshLayout under a LinearLayout root. inflate builds the view tree and hands its
 * root to bind, which finds each required child in a fixed order and builds the binding only after
 * all seven are found. The first lookup that returns null stops the chain. Its id is turned into a
 * resource name for the thrown NullPointerException, so the message names that one view even when
 * several are missing.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.banner.BannerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRunGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final LinearLayout lineZTS;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final LinearLayout linePTPK;

  @NonNull
  public final LinearLayout lineSearchRunGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentRunGroupBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull LinearLayout linZTS, @NonNull LinearLayout lineNoData,
      @NonNull LinearLayout linePTPK, @NonNull LinearLayout lineSearchRunGroup,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    // The banner field takes the view found under R.id.bannerView, and lineZTS takes the one under
    // R.id.linZTS. Field names and id names differ here, so renaming a field does not change the
    // id that bind looks up.
    this.banner = bannerView;
    this.lineZTS = linZTS;
    this.lineNoData = lineNoData;
    this.linePTPK = linePTPK;
    this.lineSearchRunGroup = lineSearchRunGroup;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the inflated root itself rather
    // than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.linZTS;
      LinearLayout lineZTS = ViewBindings.findChildViewById(rootView, id);
      if (lineZTS == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.linePTPK;
      LinearLayout linePTPK = ViewBindings.findChildViewById(rootView, id);
      if (linePTPK == null) {
        break missingId;
      }

      id = R.id.lineSearchRunGroup;
      LinearLayout lineSearchRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchRunGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root is cast, so the layout root must be a
      // LinearLayout.
      return new FragmentRunGroupBinding((LinearLayout) rootView, banner, lineZTS, lineNoData,
          linePTPK, lineSearchRunGroup, recyclerView, smartRefresh);
    }
    // Reached only through a break, so id still holds the value of the lookup that failed. For
    // example, if only the RecyclerView is missing, the message ends with the resource name of
    // R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
