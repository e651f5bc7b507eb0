/*
 * Binds the view_toolbar_cj layout, whose root is a Toolbar holding a MagicIndicator and a back
 * TextView. inflate builds the tree and passes it to bind, which finds the two children by id and
 * exposes the root Toolbar twice, as root and as toolbarTitle. A missing child makes bind throw
 * with that child's resource name.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.rungroup.R;

public final class ViewToolbarCjBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleBarBackTv;

  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarCjBinding(@NonNull Toolbar rootView, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView titleBarBackTv, @NonNull Toolbar toolbarTitle) {
    this.root = rootView;
    this.magicIndicator = magicIndicator;
    this.titleBarBackTv = titleBarBackTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolbarCjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarCjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the separate addView does, only when asked and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_cj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarCjBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // magic_indicator is searched before titleBar_back_tv, so when both are absent the error names
    // magic_indicator.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleBar_back_tv;
      TextView titleBarBackTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackTv == null) {
        break missingId;
      }

      // toolbarTitle needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the root is not a Toolbar.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarCjBinding((Toolbar) rootView, magicIndicator, titleBarBackTv,
          toolbarTitle);
    }
    // Reached only after a failed search, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
