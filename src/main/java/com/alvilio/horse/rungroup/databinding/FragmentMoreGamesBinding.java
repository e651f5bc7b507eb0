/*
 * Binds the fragment_more_games layout: a FrameLayout root containing a ViewPager2 and an included
 * toolbar, which is exposed as a nested ViewToolbarMyGameBinding. inflate builds the tree and
 * calls bind. bind finds toolbar_title and viewpager2 in that order and throws a
 * NullPointerException naming whichever is absent first.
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

public final class FragmentMoreGamesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the binding produced from the toolbar_title view, not the view itself.
   */
  @NonNull
  public final ViewToolbarMyGameBinding toolbarTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  public FragmentMoreGamesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewToolbarMyGameBinding toolbarTitle, @NonNull ViewPager2 viewpager2) {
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
  public static FragmentMoreGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params here, and the addView below does the attaching.
    // So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // Runs before viewpager2 is checked, so the nested bind happens even when that later lookup
      // fails.
      ViewToolbarMyGameBinding binding_toolbarTitle = ViewToolbarMyGameBinding.bind(toolbarTitle);

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // This line is reached only with both children found. A root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new FragmentMoreGamesBinding((FrameLayout) rootView, binding_toolbarTitle, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
