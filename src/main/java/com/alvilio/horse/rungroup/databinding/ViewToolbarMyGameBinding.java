/*
 * Binds the view_toolbar_my_game layout, a Toolbar root holding a MagicIndicator and two
 * TextViews. Each inflate path produces the view tree and delegates to bind. bind finds the three
 * children in order and throws at the first absent one. Otherwise it builds a binding in which
 * toolbarTitle and rootView are the same Toolbar.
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

public final class ViewToolbarMyGameBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleBarBackTv;

  @NonNull
  public final TextView titleBarMoreTv;

  /**
   * Shares its object with rootView, because both come from the same cast in bind.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarMyGameBinding(@NonNull Toolbar rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView titleBarBackTv,
      @NonNull TextView titleBarMoreTv, @NonNull Toolbar toolbarTitle) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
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
  public static ViewToolbarMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the call returns this layout's root. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_toolbar_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMyGameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups. After a break, it names the failing child; for
    // example, R.id.magic_indicator when the indicator is absent, even if the others are present.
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

      id = R.id.titleBar_more_tv;
      TextView titleBarMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMoreTv == null) {
        break missingId;
      }

      // This expects the bound root to be a Toolbar; any other view type raises
      // ClassCastException.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarMyGameBinding((Toolbar) rootView, magicIndicator, titleBarBackTv,
          titleBarMoreTv, toolbarTitle);
    }
    // Reached only when a lookup returned null. The resource name of the failing id becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
