/*
 * Binds the fragment_stay_tuned layout; its FrameLayout root has no children that need lookup, so
 * the binding holds only the root.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvilio.horse.rungroup.R;

import java.util.Objects;

public final class FragmentStayTunedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentStayTunedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayTunedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayTunedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stay_tuned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayTunedBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation; a null view throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentStayTunedBinding((FrameLayout) rootView);
  }
}
