/*
 * Binds the item_my_points layout, whose only looked-up child is a single text view under a
 * LinearLayout root. Inflation and binding follow the same path as the other item bindings, with
 * one lookup instead of several.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ItemMyPointsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pointsTip;

  public ItemMyPointsBinding(@NonNull LinearLayout rootView, @NonNull TextView pointsTip) {
    this.rootView = rootView;
    this.pointsTip = pointsTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached in the following step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPointsTip;
      TextView pointsTip = ViewBindings.findChildViewById(rootView, id);
      if (pointsTip == null) {
        break missingId;
      }

      return new ItemMyPointsBinding((LinearLayout) rootView, pointsTip);
    }
    // With a single lookup, this line is reached only when tvPointsTip is absent, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
