/*
 * Binds the fragment_outdoor_run_item layout, which has no child views bound by ID, so the binding
 * holds only its FrameLayout root. The inflate overloads create the layout and pass the root to
 * bind, which checks for null and casts it.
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

public final class FragmentOutdoorRunItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentOutdoorRunItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorRunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutdoorRunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_outdoor_run_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutdoorRunItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds in Java. Without this check,
    // a null root would be stored silently and only fail later, at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOutdoorRunItemBinding((FrameLayout) rootView);
  }
}
