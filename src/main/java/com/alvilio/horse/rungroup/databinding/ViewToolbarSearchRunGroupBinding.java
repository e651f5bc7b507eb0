/*
 * Binds the view_toolbar_search_run_group layout. Its Toolbar root holds an EditText, an
 * ImageButton, a LinearLayout and two TextViews. The inflate overloads create the views and call
 * bind. bind checks the five children in a set order and returns a binding only if all are
 * present. Otherwise it throws an exception naming the first one it could not find.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ViewToolbarSearchRunGroupBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageButton imgClearHistoryContent;

  /**
   * This holds a LinearLayout, while the field of the same name in the sibling toolbar bindings
   * holds a RelativeLayout. Code that uses it must not assume RelativeLayout parameters.
   */
  @NonNull
  public final LinearLayout reTitle;

  @NonNull
  public final TextView titleBarBackTv;

  @NonNull
  public final TextView titleBarMoreTv;

  /**
   * This is the same Toolbar object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarSearchRunGroupBinding(@NonNull Toolbar rootView,
      @NonNull EditText etSearchContent, @NonNull ImageButton imgClearHistoryContent,
      @NonNull LinearLayout reTitle, @NonNull TextView titleBarBackTv,
      @NonNull TextView titleBarMoreTv, @NonNull Toolbar toolbarTitle) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.imgClearHistoryContent = imgClearHistoryContent;
    this.reTitle = reTitle;
    this.titleBarBackTv = titleBarBackTv;
    this.titleBarMoreTv = titleBarMoreTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSearchRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment. Layout params for the root are
    // therefore not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarSearchRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is never asked to attach. The separate
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_search_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarSearchRunGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: search field, clear button, re_title, back, then more. id is
    // reassigned before each search, so after a break it names the first missing child. If both
    // imgClearHistoryContent and titleBar_more_tv are absent, only imgClearHistoryContent is
    // reported.
    missingId: {
      id = R.id.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.imgClearHistoryContent;
      ImageButton imgClearHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (imgClearHistoryContent == null) {
        break missingId;
      }

      id = R.id.re_title;
      // Looked up as a LinearLayout. If the view with this id has a different type, the assignment
      // fails with ClassCastException instead of reporting a missing view.
      LinearLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.titleBar_back_tv;
      TextView titleBarBackTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackTv == null) {
        break missingId;
      }

      id = R.id.titleBar_more_tv;
      TextView titleBarMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMoreTv == null) {
        break missingId;
      }

      // The root view must be a Toolbar, or this cast throws ClassCastException after all five
      // children were found.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarSearchRunGroupBinding((Toolbar) rootView, etSearchContent,
          imgClearHistoryContent, reTitle, titleBarBackTv, titleBarMoreTv, toolbarTitle);
    }
    // Reached only when a lookup came back null. The failing id is converted to its resource name,
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
