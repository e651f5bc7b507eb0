/*
 * Binds the view_toolbar_home layout, a root Toolbar containing one required ImageView, re_title.
 * inflate builds the tree and hands it to bind. bind finds re_title by id, throws with its
 * resource name if it is absent, and otherwise exposes the root Toolbar both as root and as
 * toolbarTitle.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ViewToolbarHomeBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final ImageView reTitle;

  @NonNull
  public final Toolbar toolbarTitle;

  public ViewToolbarHomeBinding(@NonNull Toolbar rootView, @NonNull ImageView reTitle,
      @NonNull Toolbar toolbarTitle) {
    this.root = rootView;
    this.reTitle = reTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the Toolbar gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so a parent only shapes layout parameters here; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // re_title is the only lookup, so it is the only id the error path can report.
    missingId: {
      id = R.id.re_title;
      ImageView reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      // No search is needed because toolbarTitle is the root; a root that is not a Toolbar makes
      // this cast throw ClassCastException.
      Toolbar toolbarTitle = (Toolbar) rootView;

      return new ViewToolbarHomeBinding((Toolbar) rootView, reTitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
