/*
 * Binds the root and eleven child views of the fragment_search_run_group layout; one child is an
 * included toolbar, which gets its own binding type. inflate loads the layout without attaching it
 * and forwards the root to bind. bind resolves the children in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.flowlayout.FlowLayout;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchRunGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imgClearHistory;

  @NonNull
  public final LinearLayout lineSearchRunGroup;

  @NonNull
  public final LinearLayout lineTuijian;

  @NonNull
  public final FlowLayout mFlowLayout;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTJ;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Unlike the other fields this is a nested binding, not a View; it is built from the view found
   * under R.id.toolbar_title.
   */
  @NonNull
  public final ViewToolbarSearchRunGroupBinding toolbarTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout puts under this ID
   * without a narrowing cast.
   */
  @NonNull
  public final View viewTuijian;

  public FragmentSearchRunGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgClearHistory, @NonNull LinearLayout lineSearchRunGroup,
      @NonNull LinearLayout lineTuijian, @NonNull FlowLayout mFlowLayout,
      @NonNull LinearLayout noDataView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTJ, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ViewToolbarSearchRunGroupBinding toolbarTitle, @NonNull View viewTuijian) {
    this.rootView = rootView;
    this.imgClearHistory = imgClearHistory;
    this.lineSearchRunGroup = lineSearchRunGroup;
    this.lineTuijian = lineTuijian;
    this.mFlowLayout = mFlowLayout;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.recyclerViewTJ = recyclerViewTJ;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.toolbarTitle = toolbarTitle;
    this.viewTuijian = viewTuijian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container,
    // while the addView below does the attaching. That addView requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRunGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each break leaves id set to the lookup that failed, so the error below names exactly that
    // view; lookups after the first miss never run.
    missingId: {
      id = R.id.imgClearHistory;
      ImageButton imgClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgClearHistory == null) {
        break missingId;
      }

      id = R.id.lineSearchRunGroup;
      LinearLayout lineSearchRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchRunGroup == null) {
        break missingId;
      }

      id = R.id.lineTuijian;
      LinearLayout lineTuijian = ViewBindings.findChildViewById(rootView, id);
      if (lineTuijian == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      FlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTJ;
      RecyclerView recyclerViewTJ = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTJ == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camelCase, so the lookup must use
      // R.id.scroll_view to match the layout.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Found as a plain View first so it can be null-checked like the others before being handed
      // to the toolbar's own bind.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The nested bind runs before viewTuijian is looked up. If it throws, that exception
      // surfaces before the viewTuijian check is reached, even when viewTuijian is also missing.
      ViewToolbarSearchRunGroupBinding binding_toolbarTitle = ViewToolbarSearchRunGroupBinding.bind(toolbarTitle);

      id = R.id.viewTuijian;
      View viewTuijian = ViewBindings.findChildViewById(rootView, id);
      if (viewTuijian == null) {
        break missingId;
      }

      return new FragmentSearchRunGroupBinding((LinearLayout) rootView, imgClearHistory,
          lineSearchRunGroup, lineTuijian, mFlowLayout, noDataView, recyclerView, recyclerViewTJ,
          scrollView, smartRefresh, binding_toolbarTitle, viewTuijian);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
