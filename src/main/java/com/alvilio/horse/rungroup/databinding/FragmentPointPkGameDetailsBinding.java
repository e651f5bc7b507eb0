/*
 * Binds a layout whose only referenced view is its FrameLayout root, so bind needs no child
 * lookups and has no missing-id case. inflate builds the tree from
 * R.layout.fragment_point_pk_game_details and passes its root to bind.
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

public final class FragmentPointPkGameDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentPointPkGameDetailsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointPkGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointPkGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout itself is returned; attaching to parent
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_point_pk_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointPkGameDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only validation: a null argument throws
    // NullPointerException with the message "rootView", where otherwise null would pass the cast
    // and be stored as the root.
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires the layout's root element to be a FrameLayout or a subclass.
    return new FragmentPointPkGameDetailsBinding((FrameLayout) rootView);
  }
}
