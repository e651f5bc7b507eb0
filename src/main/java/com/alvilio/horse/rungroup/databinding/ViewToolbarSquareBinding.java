/*
 * View binding for view_toolbar_square, whose root is a Toolbar. inflate builds the layout and
 * passes the root to bind, which finds magic_indicator beneath it and returns it with the root. If
 * magic_indicator is absent, bind throws a NullPointerException naming that id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;
import com.lhaolin.magiclib.magicindicator.MagicIndicator;

/**
 * Holds the views of view_toolbar_square under a Toolbar root: magic_indicator.
 */
public final class ViewToolbarSquareBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  public ViewToolbarSquareBinding(@NonNull Toolbar rootView,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it after inflation;
   * false leaves adding the toolbar to the caller.
   */
  @NonNull
  public static ViewToolbarSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarSquareBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      // This is the only required child, so a failure here always reports magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root must be an androidx.appcompat Toolbar for this cast to succeed.
      return new ViewToolbarSquareBinding((Toolbar) rootView, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
