/*
 * Holds typed references to the views of the fragment_choose_group_members layout: a LinearLayout
 * root containing a commit button, a RecyclerView and a SmartRefreshLayout. Callers either use one
 * of the inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks each view up by id and either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find.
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

public final class FragmentChooseGroupMembersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentChooseGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attachment it would return the parent
    // rather than the new root. The root is added by hand afterwards, so bind still receives the
    // layout's own top view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new FragmentChooseGroupMembersBinding((LinearLayout) rootView, btnCommit, recyclerView,
          smartRefresh);
    }
    // Only a break leads here, so id holds the first lookup that failed. If btnCommit is found but
    // recyclerView is not, the message names a resource ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
