/*
 * Binds the fragment_p_k_theme_game layout: a FrameLayout root, a toolbar section bound through
 * its own ViewToolbarMyGameBinding, and a ViewPager2. bind resolves the toolbar first, wraps it in
 * the nested binding and then finds the pager. A missing view ends the lookups and raises a
 * NullPointerException that names its id.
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

public final class FragmentPKThemeGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a view, built from the view under toolbar_title; its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ViewToolbarMyGameBinding toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentPKThemeGameBinding(@NonNull FrameLayout rootView,
      @NonNull ViewToolbarMyGameBinding toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPKThemeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPKThemeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent, while the actual add is done below.
    View root = inflater.inflate(R.layout.fragment_p_k_theme_game, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPKThemeGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_title;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The nested bind runs before viewpager2 is checked, so it is applied to the toolbar view
      // even if the pager then turns out to be missing.
      ViewToolbarMyGameBinding binding_toolbarTitle = ViewToolbarMyGameBinding.bind(toolbarTitle);

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException when the bound root is not a FrameLayout.
      return new FragmentPKThemeGameBinding((FrameLayout) rootView, binding_toolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
