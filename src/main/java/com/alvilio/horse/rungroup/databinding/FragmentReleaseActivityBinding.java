/*
 * Binds the fragment_release_activity layout, whose root is a FrameLayout, to two LinearLayout
 * fields, lineDKYP and linePKS. inflate builds the layout and passes its root to bind, which looks
 * both children up by ID and throws if either is absent; the constructor only stores what bind
 * found.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentReleaseActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout lineDKYP;

  @NonNull
  public final LinearLayout linePKS;

  public FragmentReleaseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lineDKYP, @NonNull LinearLayout linePKS) {
    this.rootView = rootView;
    this.lineDKYP = lineDKYP;
    this.linePKS = linePKS;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachment happens separately below, so it is the
    // inflated root, not the parent, that reaches bind.
    View root = inflater.inflate(R.layout.fragment_release_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.lineDKYP;
      LinearLayout lineDKYP = ViewBindings.findChildViewById(rootView, id);
      if (lineDKYP == null) {
        break missingId;
      }

      // Checked after lineDKYP, so if both are missing the error names lineDKYP.
      id = R.id.linePKS;
      LinearLayout linePKS = ViewBindings.findChildViewById(rootView, id);
      if (linePKS == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout, unlike the LinearLayout roots of the
      // other bindings here.
      return new FragmentReleaseActivityBinding((FrameLayout) rootView, lineDKYP, linePKS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
