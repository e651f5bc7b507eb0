/*
 * Gives callers typed access to the views of the fragment_contest_activity_three layout, so they
 * need no lookups of their own. Both inflate methods inflate the layout and then hand the root to
 * bind, and callers that already have an inflated root can call bind directly. bind finds each
 * required child once and passes them all to the constructor. The root must be a FrameLayout that
 * contains every listed child; otherwise bind throws instead of returning a partly filled object.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContestActivityThreeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnBM;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Stores the views as given without checking them, so bind is the path that guarantees they are
   * non-null and belong to one layout.
   */
  public FragmentContestActivityThreeBinding(@NonNull FrameLayout rootView, @NonNull Button btnBM,
      @NonNull Button btnCommit, @NonNull LinearLayout lineNoData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.btnBM = btnBM;
    this.btnCommit = btnCommit;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that bind received, already typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentContestActivityThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestActivityThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the inflated root as the
    // value passed to bind; with attach true the inflater would return the parent instead. The
    // parent still supplies layout parameters. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_contest_activity_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestActivityThreeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the view that failed. For
    // example, if btnBM is found but btnCommit is not, the message ends with btnCommit's resource
    // name, in the form package:id/btnCommit.
    missingId: {
      id = R.id.btnBM;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      Button btnBM = ViewBindings.findChildViewById(rootView, id);
      if (btnBM == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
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

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentContestActivityThreeBinding((FrameLayout) rootView, btnBM, btnCommit,
          lineNoData, recyclerView, smartRefresh);
    }
    // This line is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
