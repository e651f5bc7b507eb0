/*
 * Binds the fragment_sys_message layout, made of a LinearLayout root holding a
 * SwipeMenuRecyclerView and a SmartRefreshLayout. inflate feeds its freshly inflated root into
 * bind. bind resolves the two children by id, recyclerView first, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSysMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the swipe-menu subclass, so a plain RecyclerView under R.id.recyclerView would fail
   * with ClassCastException on assignment in bind.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentSysMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSysMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static FragmentSysMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sys_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If recyclerView is missing, id stays R.id.recyclerView and smartRefresh is never searched; the
   * message names only that first gap.
   */
  @NonNull
  public static FragmentSysMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; another root type throws ClassCastException here.
      return new FragmentSysMessageBinding((LinearLayout) rootView, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
