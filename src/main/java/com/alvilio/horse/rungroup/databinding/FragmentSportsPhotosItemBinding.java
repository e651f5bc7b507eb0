/*
 * Binds the views of the fragment_sports_photos_item layout to typed, final fields. The two
 * inflate overloads build the view tree and hand it to bind, and callers can also pass bind a view
 * they already inflated. bind looks up nine required children in a fixed order. It stops at the
 * first one that is absent and throws an exception naming it, so it never returns a partly filled
 * binding. A finished binding holds the root LinearLayout, four buttons, three inner layouts, a
 * swipe-menu list and a refresh layout, all set once in the constructor.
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

public final class FragmentSportsPhotosItemBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to LinearLayout, and getRoot hands back this
   * exact object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button manageButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout manageSubmitLayout;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SwipeMenuRecyclerView swipeRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores each argument as given, without checks; bind is the path that first confirms every
   * argument was found under rootView.
   */
  public FragmentSportsPhotosItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button deleteButton, @NonNull Button manageButton,
      @NonNull Button submitButton, @NonNull LinearLayout manageSubmitLayout,
      @NonNull LinearLayout manageLayout, @NonNull LinearLayout noDataLayout,
      @NonNull SwipeMenuRecyclerView swipeRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.manageButton = manageButton;
    this.submitButton = submitButton;
    this.manageSubmitLayout = manageSubmitLayout;
    this.manageLayout = manageLayout;
    this.noDataLayout = noDataLayout;
    this.swipeRecyclerView = swipeRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout params and the view is added explicitly below. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sports_photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so freshly inflated views and views supplied from outside go
    // through the same required-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentSportsPhotosItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, if btnCancel and
    // btnDelete resolve but btnManage does not, id still equals R.id.btnManage when the block is
    // left, so btnManage is the view named.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnManage;
      Button manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.lineManSub;
      LinearLayout manageSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageSubmitLayout == null) {
        break missingId;
      }

      id = R.id.lineManage;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeMenuRecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of a binding being
      // returned.
      return new FragmentSportsPhotosItemBinding((LinearLayout) rootView, cancelButton,
          deleteButton, manageButton, submitButton, manageSubmitLayout, manageLayout, noDataLayout,
          swipeRecyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id kept from the failed step back into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
