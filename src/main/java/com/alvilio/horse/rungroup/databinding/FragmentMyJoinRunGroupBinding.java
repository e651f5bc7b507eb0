/*
 * Binds the joined-run-group screen, a FrameLayout root with a no-data LinearLayout, a
 * SwipeMenuRecyclerView and a SmartRefreshLayout. The layout is inflated by either inflate
 * overload and passed to bind. bind checks the three views in order and builds the binding only if
 * all exist. It uses the same ids as the create-run-group binding minus the two buttons, so both
 * layouts must keep these ids for their bindings to work.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyJoinRunGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up with the same id as in the create-run-group binding, but in this screen's own
   * layout.
   */
  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentMyJoinRunGroupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lineNoData, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyJoinRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyJoinRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the new root; when attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_join_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyJoinRunGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order lineNoData, recyclerView, smartRefresh, and the first one missing
      // stops the rest.
      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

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

      // Reached only after all three views were found; the cast needs a FrameLayout root.
      return new FragmentMyJoinRunGroupBinding((FrameLayout) rootView, lineNoData, recyclerView,
          smartRefresh);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
