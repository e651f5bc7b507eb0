/*
 * Wraps R.layout.fragment_my_uploaded, whose FrameLayout root has no child views bound, so the
 * binding exposes only the root. inflate creates the view and passes it to bind.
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

public final class FragmentMyUploadedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMyUploadedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_uploaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyUploadedBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView is non-null. A null argument
    // throws a NullPointerException with the message rootView here, rather than failing later.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentMyUploadedBinding((FrameLayout) rootView);
  }
}
