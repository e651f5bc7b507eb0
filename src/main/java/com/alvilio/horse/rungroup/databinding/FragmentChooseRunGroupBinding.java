/*
 * Binds the fragment_choose_run_group layout: a LinearLayout root holding a submit button, a
 * no-data LinearLayout, a RecyclerView, a SmartRefreshLayout and an included search toolbar.
 * inflate inflates without attaching, optionally adds the root to the parent, and passes it to
 * bind. bind resolves the five ids in a fixed order and stops at the first that is absent,
 * throwing with that id's resource name. The toolbar is wrapped in its own nested binding rather
 * than exposed as a bare view.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChooseRunGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Nested binding for the included toolbar; its inner views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final ViewToolbarSearchRunGroupBinding toolbarTitle;

  public FragmentChooseRunGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout lineNoData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ViewToolbarSearchRunGroupBinding toolbarTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent. Because the root is
    // added by hand afterwards, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRunGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.toolbar_title;
      // Looked up as a plain View, then handed to ViewToolbarSearchRunGroupBinding.bind, so a
      // missing toolbar is reported here by id before that nested bind runs.
      View toolbar_title = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_title == null) {
        break missingId;
      }
      ViewToolbarSearchRunGroupBinding toolbarTitle = ViewToolbarSearchRunGroupBinding.bind(toolbar_title);

      return new FragmentChooseRunGroupBinding((LinearLayout) rootView, btnSubmit, lineNoData,
          recyclerView, smartRefresh, toolbarTitle);
    }
    // Reached only through a break, so id names the first missing view. With every view present
    // except lineNoData, the message ends in id/lineNoData and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
