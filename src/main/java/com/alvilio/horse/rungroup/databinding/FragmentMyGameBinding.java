/*
 * Binds the my-game screen, a FrameLayout root holding an included toolbar and a ViewPager2. bind
 * finds the toolbar's view, hands it to ViewToolbarMyGameBinding.bind to get a nested binding, and
 * then finds the pager. The nested binding, not a raw view, is what the toolbarTitle field holds.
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

public final class FragmentMyGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding for the included toolbar view, so its child views are reached through this
   * object.
   */
  @NonNull
  public final ViewToolbarMyGameBinding toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMyGameBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup, so any failure inside the toolbar surfaces
      // from that call rather than from this method's message.
      ViewToolbarMyGameBinding binding_toolbarTitle = ViewToolbarMyGameBinding.bind(toolbarTitle);

      // id is reassigned before this lookup so that a missing pager is reported by name instead of
      // the toolbar id.
      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the nested binding is passed in place of the toolbar view.
      return new FragmentMyGameBinding((FrameLayout) rootView, binding_toolbarTitle, viewPager);
    }
    // Reached only through a break, and names the id last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
