/*
 * Binds the marker_head layout, a root LinearLayout with a single required CoilImageView named
 * headerImg. inflate builds the tree and passes it to bind, which returns the binding only when
 * headerImg is found and otherwise throws a NullPointerException naming it.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class MarkerHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CoilImageView headerImg;

  public MarkerHeadBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView headerImg) {
    this.root = rootView;
    this.headerImg = headerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.marker_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerHeadBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // With one lookup, the only id that can reach the error path is headerImg.
    missingId: {
      id = R.id.headerImg;
      CoilImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a LinearLayout.
      return new MarkerHeadBinding((LinearLayout) rootView, headerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
