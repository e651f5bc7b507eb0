/*
 * Binds the PK item layout: a LinearLayout root with a submit Button, two LinearLayout containers,
 * a SwipeMenuRecyclerView, a SmartRefreshLayout and two TextViews. inflate builds the tree from
 * R.layout.fragment_pk_item and passes its root to bind. bind resolves the seven children by id in
 * field order, then passes them to the constructor. Two fields use third-party view types, so the
 * views under those ids must be those classes or subclasses.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitActivity;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final LinearLayout lineSearchRunGroup;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvRunGroupCreate;

  @NonNull
  public final TextView tvRunGroupJoin;

  /**
   * Only stores references; it performs no lookups or null checks.
   */
  public FragmentPkItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitActivity, @NonNull LinearLayout lineNoData,
      @NonNull LinearLayout lineSearchRunGroup, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvRunGroupCreate,
      @NonNull TextView tvRunGroupJoin) {
    this.rootView = rootView;
    this.btnSubmitActivity = btnSubmitActivity;
    this.lineNoData = lineNoData;
    this.lineSearchRunGroup = lineSearchRunGroup;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvRunGroupCreate = tvRunGroupCreate;
    this.tvRunGroupJoin = tvRunGroupJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout itself is returned; parent, when present,
    // supplies only the root's layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_pk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view not found; later
    // lookups are skipped.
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

      id = R.id.lineSearchRunGroup;
      LinearLayout lineSearchRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchRunGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup result is cast to SwipeMenuRecyclerView on assignment, so a plain
      // RecyclerView under this id would throw ClassCastException rather than break to the
      // missing-id path.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvRunGroupCreate;
      TextView tvRunGroupCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupCreate == null) {
        break missingId;
      }

      id = R.id.tvRunGroupJoin;
      TextView tvRunGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupJoin == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the two LinearLayouts and two
      // TextViews could be swapped without a compile error. The cast requires a LinearLayout root.
      return new FragmentPkItemBinding((LinearLayout) rootView, btnSubmitActivity, lineNoData,
          lineSearchRunGroup, recyclerView, smartRefresh, tvRunGroupCreate, tvRunGroupJoin);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
