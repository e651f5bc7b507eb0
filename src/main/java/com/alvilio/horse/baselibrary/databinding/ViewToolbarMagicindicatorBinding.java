/*
 * Binds the views of the view_toolbar_magicindicator layout, whose root must be a Toolbar. The
 * inflate overloads create the layout and pass its root to bind. bind looks up each required child
 * by id and either returns a binding holding every view, or throws an exception naming the first
 * id it could not find.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.baselibrary.R;

public final class ViewToolbarMagicindicatorBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView titleBarBackTv;

  @NonNull
  public final TextView titleBarMoreTv;

  @NonNull
  public final TextView titleBarTitleTv;

  /**
   * Holds the same object as rootView, since bind casts the layout root for both fields.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarMagicindicatorBinding(@NonNull Toolbar rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout reTitle,
      @NonNull TextView titleBarBackTv, @NonNull TextView titleBarMoreTv,
      @NonNull TextView titleBarTitleTv, @NonNull Toolbar toolbarTitle) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.reTitle = reTitle;
    this.titleBarBackTv = titleBarBackTv;
    this.titleBarMoreTv = titleBarMoreTv;
    this.titleBarTitleTv = titleBarTitleTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMagicindicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMagicindicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_magicindicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMagicindicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first child that was not found, in the order magic_indicator, re_title, back,
    // more, title.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.titleBar_title_tv;
      TextView titleBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleTv == null) {
        break missingId;
      }

      // The root itself serves as toolbarTitle, so no lookup is made for it; a root that is not a
      // Toolbar fails this cast with a ClassCastException.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarMagicindicatorBinding((Toolbar) rootView, magicIndicator, reTitle,
          titleBarBackTv, titleBarMoreTv, titleBarTitleTv, toolbarTitle);
    }
    // This line is reached only through a break, so getResourceName turns the failing numeric id
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
