/*
 * Binds the fragment_mine_achievements_list layout: a FrameLayout root holding a ViewPager2 and an
 * included toolbar, which is exposed as a nested ViewToolbarCjBinding. inflate only creates the
 * view tree before calling bind. bind finds each child under the root and stops at the first
 * absent id with a NullPointerException naming it; otherwise it builds the binding.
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

public final class FragmentMineAchievementsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stores the nested binding produced from the view with id toolbar_title, not that view itself.
   */
  @NonNull
  public final ViewToolbarCjBinding toolbarTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  public FragmentMineAchievementsListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewToolbarCjBinding toolbarTitle, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.viewpager2 = viewpager2;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAchievementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAchievementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_achievements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAchievementsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as toolbar_title is found, before viewpager2 is looked up. It
      // therefore executes even when the later lookup fails and the whole bind throws.
      ViewToolbarCjBinding binding_toolbarTitle = ViewToolbarCjBinding.bind(toolbarTitle);

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMineAchievementsListBinding((FrameLayout) rootView, binding_toolbarTitle,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
