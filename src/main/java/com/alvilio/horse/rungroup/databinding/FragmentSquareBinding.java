/*
 * Binds the fragment_square layout: a FrameLayout root with a nested toolbar binding and a
 * ViewPager2. bind first finds the toolbar's view by id and passes it to
 * ViewToolbarSquareBinding.bind, then looks up the pager. Either missing id ends in an exception
 * naming it.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvilio.horse.rungroup.R;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A binding object rather than a view; it is built from the view found under R.id.toolbar_title.
   */
  @NonNull
  public final ViewToolbarSquareBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentSquareBinding(@NonNull FrameLayout rootView,
      @NonNull ViewToolbarSquareBinding toolbarBinding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      // Typed as a plain View because it is used only as the root handed to the nested binding.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and reaches the caller directly,
      // bypassing the missing-id message below.
      ViewToolbarSquareBinding toolbarBinding = ViewToolbarSquareBinding.bind(toolbarTitle);

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise it throws ClassCastException.
      return new FragmentSquareBinding((FrameLayout) rootView, toolbarBinding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
