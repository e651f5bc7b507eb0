/*
 * Gives typed access to the fragment_distance_item layout: a LinearLayout root holding a Button, a
 * RulerView and two TextViews. The inflate methods inflate that layout and pass its root to bind.
 * bind resolves the four children in order and returns a binding only when all of them are found.
 * The final fields keep each binding tied to the single view tree it was built from.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;
import com.zkk.view.rulerview.RulerView;

public final class FragmentDistanceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RulerView rulerDistance;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDistance;

  /**
   * Stores the views without checks; bind is what guarantees they are present.
   */
  public FragmentDistanceItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull RulerView rulerDistance, @NonNull TextView tvCustom, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.rulerDistance = rulerDistance;
    this.tvCustom = tvCustom;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated with only its own layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's LinearLayout and not the parent. With
    // attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_distance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each step records its id before the lookup, so a break reports the first view not found, in
    // btnCommit, ruler_distance, tvCustom, tvDistance order.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // The resource id is ruler_distance while the field is rulerDistance, so a failure here is
      // reported as package:id/ruler_distance, not by the field name.
      id = R.id.ruler_distance;
      RulerView rulerDistance = ViewBindings.findChildViewById(rootView, id);
      if (rulerDistance == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDistanceItemBinding((LinearLayout) rootView, btnCommit, rulerDistance,
          tvCustom, tvDistance);
    }
    // id still holds the failed lookup's value, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
