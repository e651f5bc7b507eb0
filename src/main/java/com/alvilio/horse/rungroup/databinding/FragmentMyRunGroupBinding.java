/*
 * Binds the FrameLayout root of R.layout.fragment_my_run_group to two LinearLayout children,
 * lineCreatePt and lineJoinPt. inflate creates the view and delegates to bind. bind requires both
 * children, checks lineCreatePt first, and throws a NullPointerException with the resource name of
 * the first one that is missing.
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

public final class FragmentMyRunGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout lineCreatePt;

  @NonNull
  public final LinearLayout lineJoinPt;

  public FragmentMyRunGroupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lineCreatePt, @NonNull LinearLayout lineJoinPt) {
    this.rootView = rootView;
    this.lineCreatePt = lineCreatePt;
    this.lineJoinPt = lineJoinPt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view joins the parent through addView below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_my_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRunGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the code after the block can name
    // exactly which required view was absent.
    missingId: {
      id = R.id.lineCreatePt;
      LinearLayout lineCreatePt = ViewBindings.findChildViewById(rootView, id);
      if (lineCreatePt == null) {
        break missingId;
      }

      id = R.id.lineJoinPt;
      LinearLayout lineJoinPt = ViewBindings.findChildViewById(rootView, id);
      if (lineJoinPt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMyRunGroupBinding((FrameLayout) rootView, lineCreatePt, lineJoinPt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
