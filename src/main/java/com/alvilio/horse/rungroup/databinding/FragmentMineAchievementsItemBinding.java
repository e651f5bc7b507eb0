/*
 * Binds the fragment_mine_achievements_item layout to three typed fields: lineUpload, a
 * SwipeMenuRecyclerView and a SmartRefreshLayout. inflate creates the view tree and forwards its
 * root to bind. bind looks each child up by id in that order and throws a NullPointerException
 * naming the first id not found. Only a fully resolved set of views reaches the constructor.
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

public final class FragmentMineAchievementsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineUpload;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentMineAchievementsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineUpload, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.lineUpload = lineUpload;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAchievementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAchievementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the root passed to
    // bind is always this layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_achievements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAchievementsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lineUpload;
      LinearLayout lineUpload = ViewBindings.findChildViewById(rootView, id);
      if (lineUpload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the cast to SwipeMenuRecyclerView happens at this
      // assignment. A view of another type under this id throws ClassCastException here instead of
      // yielding null.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeed. The root itself must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new FragmentMineAchievementsItemBinding((LinearLayout) rootView, lineUpload,
          recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
