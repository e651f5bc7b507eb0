/*
 * Binds the FrameLayout root of R.layout.fragment_my_points to three children: the LinearLayout
 * under lineNoData, a RecyclerView, and the TextView under tvPoints. Both inflate overloads pass
 * the new view to bind. bind resolves the children in that order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. Only a complete set reaches the
 * constructor.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentMyPointsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPoints;

  /**
   * Keeps references only; no lookup or validation happens here, so direct callers must supply the
   * right views themselves.
   */
  public FragmentMyPointsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lineNoData,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPointsBinding bind(@NonNull View rootView) {
    int id;
    // If lineNoData is found but recyclerView is not, id still equals R.id.recyclerView at the
    // break. The message therefore names recyclerView, and tvPoints is never looked up.
    missingId: {
      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMyPointsBinding((FrameLayout) rootView, lineNoData, recyclerView,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
