/*
 * Wraps the tab_item_sliding layout so callers get its FrameLayout root, a ShapeTextView title and
 * a ShapeView line as typed fields instead of searching for them. Both inflate overloads end in
 * bind, which looks up each required child by ID and either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.alvilio.horse.baselibrary.R;

public final class TabItemSlidingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under tv_tab_sliding_title, and tabSlidingLine holds v_tab_sliding_line;
   * the field names drop the ID prefixes.
   */
  @NonNull
  public final ShapeTextView tabSlidingTitle;

  @NonNull
  public final ShapeView tabSlidingLine;

  public TabItemSlidingBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvTabSlidingTitle, @NonNull ShapeView vTabSlidingLine) {
    this.rootView = rootView;
    this.tabSlidingTitle = tvTabSlidingTitle;
    this.tabSlidingLine = vTabSlidingLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the add to the branch below. That branch calls addView on parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSlidingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id holding the last ID tried, so the exception below names
    // exactly the child that was missing.
    missingId: {
      id = R.id.tv_tab_sliding_title;
      ShapeTextView tabSlidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSlidingTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      ShapeView tabSlidingLine = ViewBindings.findChildViewById(rootView, id);
      if (tabSlidingLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new TabItemSlidingBinding((FrameLayout) rootView, tabSlidingTitle, tabSlidingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
