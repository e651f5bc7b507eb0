/*
 * Binds the fragment_login_main layout, a FrameLayout root with one FrameLayout child,
 * frameContent, which inflate creates and bind checks. With a single required view, bind tests it
 * directly instead of using a labeled block and a running id.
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

import com.alvilio.horse.rungroup.R;

public final class FragmentLoginMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  public FragmentLoginMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMainBinding bind(@NonNull View rootView) {
    // The id is written out in both the lookup and the error path because no variable is shared
    // between them, so changing one without the other would report the wrong name.
    FrameLayout frameContent = ViewBindings.findChildViewById(rootView, R.id.frameContent);
    if (frameContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frameContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // As in the other bindings, the cast needs the root to be a FrameLayout.
    return new FragmentLoginMainBinding((FrameLayout) rootView, frameContent);
  }
}
