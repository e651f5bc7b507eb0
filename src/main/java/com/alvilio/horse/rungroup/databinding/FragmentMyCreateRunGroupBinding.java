/*
 * Binds the create-run-group screen, a FrameLayout root holding two buttons, a no-data
 * LinearLayout, a SwipeMenuRecyclerView and a SmartRefreshLayout. The inflate overloads create the
 * layout and call bind. bind resolves the five views by id in a fixed order and returns a binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyCreateRunGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Two separate buttons with their own ids; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Button btnCreateRunGroup;

  @NonNull
  public final Button btnCreateRunGroupOne;

  /**
   * Looked up as a LinearLayout, so the id must belong to a view of that type or assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The stored references are the exact view instances found in the inflated tree.
   */
  public FragmentMyCreateRunGroupBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCreateRunGroup, @NonNull Button btnCreateRunGroupOne,
      @NonNull LinearLayout lineNoData, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.btnCreateRunGroup = btnCreateRunGroup;
    this.btnCreateRunGroupOne = btnCreateRunGroupOne;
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
  public static FragmentMyCreateRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreateRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params for that
    // parent without attaching it; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_my_create_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreateRunGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Buttons are checked first, so a layout lacking a button and the list reports the button's
      // id.
      id = R.id.btnCreateRunGroup;
      Button btnCreateRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRunGroup == null) {
        break missingId;
      }

      id = R.id.btnCreateRunGroupOne;
      Button btnCreateRunGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRunGroupOne == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The found view is assigned to SwipeMenuRecyclerView, so a plain RecyclerView with this id
      // would fail the type check here.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentMyCreateRunGroupBinding((FrameLayout) rootView, btnCreateRunGroup,
          btnCreateRunGroupOne, lineNoData, recyclerView, smartRefresh);
    }
    // Turns the numeric id into its resource name so the message is readable, e.g.
    // "<package>:id/smartRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
