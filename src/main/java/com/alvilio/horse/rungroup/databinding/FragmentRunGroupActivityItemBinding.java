/*
 * Binds the fragment_run_group_activity_item layout: a LinearLayout root holding a submit Button,
 * a LinearLayout with ID lineNoData, a SwipeMenuRecyclerView and a SmartRefreshLayout. inflate
 * inflates the layout and passes the root to bind. bind resolves the four children in declaration
 * order and constructs the binding only when all of them are present; otherwise it throws
 * NullPointerException with the first missing ID's resource name.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRunGroupActivityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitActivity;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  /**
   * Looked up last, so it is reported missing only when the other three were found.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentRunGroupActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitActivity, @NonNull LinearLayout lineNoData,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.btnSubmitActivity = btnSubmitActivity;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunGroupActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunGroupActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with false regardless of attachToParent, so it returns the inflated root itself; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_run_group_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunGroupActivityItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmitActivity;
      Button btnSubmitActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitActivity == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID but of another class fails the implicit cast to SwipeMenuRecyclerView
      // with ClassCastException instead of reaching the null check.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the root cast requires a LinearLayout.
      return new FragmentRunGroupActivityItemBinding((LinearLayout) rootView, btnSubmitActivity,
          lineNoData, recyclerView, smartRefresh);
    }
    // getResourceName yields a name such as package:id/lineNoData when that was the lookup that
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
