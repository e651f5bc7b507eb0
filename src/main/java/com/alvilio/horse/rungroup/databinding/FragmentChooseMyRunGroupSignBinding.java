/*
 * Wraps the fragment_choose_my_run_group_sign layout, whose root is a FrameLayout with no child
 * views exposed, so the binding carries only that root. Both inflate overloads funnel into bind,
 * which rejects a null root and casts it.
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

public final class FragmentChooseMyRunGroupSignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentChooseMyRunGroupSignBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMyRunGroupSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMyRunGroupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. It is added to
    // parent afterwards only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_my_run_group_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMyRunGroupSignBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new FragmentChooseMyRunGroupSignBinding((FrameLayout) rootView);
  }
}
