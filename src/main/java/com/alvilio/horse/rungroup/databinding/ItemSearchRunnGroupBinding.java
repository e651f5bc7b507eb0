/*
 * Wraps one inflated item_search_runn_group row. inflate builds the view tree and passes its root
 * to bind, which finds coilImage, tvRunGroupName and tvCity by id in that order. The binding is
 * built only when all three exist; otherwise bind throws a NullPointerException naming the first
 * missing id.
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

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Holds the views of item_search_runn_group under a LinearLayout root: coilImage, tvRunGroupName,
 * tvCity.
 */
public final class ItemSearchRunnGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView tvRunGroupName;

  @NonNull
  public final TextView tvCity;

  /**
   * Takes the views as given without checking them; only bind verifies that they exist.
   */
  public ItemSearchRunnGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView tvRunGroupName,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.tvRunGroupName = tvRunGroupName;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters by a parent.
   */
  @NonNull
  public static ItemSearchRunnGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRunnGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root rather than parent. When
    // attachToParent is true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.item_search_runn_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRunnGroupBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.coilImage;
      // findChildViewById returns null when no matching child exists, and the check below turns
      // that into the error path.
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvRunGroupName;
      TextView tvRunGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupName == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSearchRunnGroupBinding((LinearLayout) rootView, coilImage, tvRunGroupName,
          tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
