/*
 * Binds the fragment_authenticate layout, whose root is a FrameLayout, to its single button
 * btnAuthenticate. inflate inflates the layout and passes the root to bind, which finds the button
 * before constructing the object, so the field is never null in a returned instance.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentAuthenticateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnAuthenticate;

  public FragmentAuthenticateBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAuthenticate) {
    this.rootView = rootView;
    this.btnAuthenticate = btnAuthenticate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false; the addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.fragment_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAuthenticate;
      Button btnAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticate == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be one; any other type throws
      // a ClassCastException.
      return new FragmentAuthenticateBinding((FrameLayout) rootView, btnAuthenticate);
    }
    // With only one lookup, id can only be R.id.btnAuthenticate when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
