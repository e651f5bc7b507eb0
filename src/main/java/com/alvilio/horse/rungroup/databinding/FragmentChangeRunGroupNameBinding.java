/*
 * Gives typed access to the views of R.layout.fragment_change_run_group_name: a commit Button and
 * a ClearEditText under a LinearLayout root. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind finds both children by id and throws, naming the first one missing,
 * so a returned binding always has both fields set.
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

import com.alvilio.horse.baselibrary.view.ClearEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentChangeRunGroupNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final ClearEditText runGroupNameEditText;

  /**
   * btnCommit is stored as commitButton and etRunGroupName as runGroupNameEditText. No null checks
   * are done here.
   */
  public FragmentChangeRunGroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull ClearEditText etRunGroupName) {
    this.rootView = rootView;
    this.commitButton = btnCommit;
    this.runGroupNameEditText = etRunGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRunGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeRunGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_run_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeRunGroupNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // btnCommit is looked up before etRunGroupName, so if both are absent only btnCommit is
    // reported, in a message ending in id/btnCommit.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etRunGroupName;
      ClearEditText etRunGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etRunGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChangeRunGroupNameBinding((LinearLayout) rootView, btnCommit,
          etRunGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
