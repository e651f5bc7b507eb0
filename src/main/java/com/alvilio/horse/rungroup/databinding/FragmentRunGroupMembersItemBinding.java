/*
 * Binds the fragment_run_group_members_item layout: a LinearLayout root with a LinearLayout used
 * as a submit control, a no-data LinearLayout, a SwipeMenuRecyclerView, a SmartRefreshLayout and
 * four TextViews. inflate creates the view tree from that layout and returns the result of bind
 * for its root. bind can also be called on a view inflated elsewhere. It checks the eight children
 * in a fixed order and throws a NullPointerException with the resource name of the first one that
 * is absent.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRunGroupMembersItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a LinearLayout although it is named like a button, which matches the type that
   * bind looks up under R.id.btnSubmitActivity.
   */
  @NonNull
  public final LinearLayout btnSubmitActivity;

  @NonNull
  public final LinearLayout lineNoData;

  /**
   * Typed as SwipeMenuRecyclerView, so the recyclerView id in the layout must belong to that class
   * or a subclass.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvJoinTip;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvMemberManage;

  @NonNull
  public final TextView tvToCheck;

  public FragmentRunGroupMembersItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSubmitActivity, @NonNull LinearLayout lineNoData,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvJoinTip, @NonNull TextView tvMemberCount,
      @NonNull TextView tvMemberManage, @NonNull TextView tvToCheck) {
    this.rootView = rootView;
    this.btnSubmitActivity = btnSubmitActivity;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvJoinTip = tvJoinTip;
    this.tvMemberCount = tvMemberCount;
    this.tvMemberManage = tvMemberManage;
    this.tvToCheck = tvToCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunGroupMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunGroupMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so root is the inflated layout itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_run_group_members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunGroupMembersItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnSubmitActivity;
      LinearLayout btnSubmitActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitActivity == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic result is cast on assignment. A view with this id but a different class fails
      // here with a ClassCastException, not with the missing-view error.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvJoinTip;
      TextView tvJoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTip == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvMemberManage;
      TextView tvMemberManage = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberManage == null) {
        break missingId;
      }

      id = R.id.tvToCheck;
      TextView tvToCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvToCheck == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new FragmentRunGroupMembersItemBinding((LinearLayout) rootView, btnSubmitActivity,
          lineNoData, recyclerView, smartRefresh, tvJoinTip, tvMemberCount, tvMemberManage,
          tvToCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
