/*
 * Binds the item_recommended_runn_group layout, a LinearLayout root holding four required
 * TextViews and no image view, to typed final fields. The inflate overloads create the tree and
 * pass its root to bind. bind looks up the four text views in order and either returns a binding
 * or throws, naming the first id it could not find. The tvTotalCJ view is stored as totalCjView.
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

public final class ItemRecommendedRunnGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView totalCjView;

  public ItemRecommendedRunnGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull TextView tvTotalCJ) {
    this.rootView = rootView;
    this.addressView = tvAddress;
    this.nameView = tvName;
    this.tipView = tvTip;
    this.totalCjView = tvTotalCJ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedRunnGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedRunnGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the inflated root, which is what bind needs, and
    // the parent only supplies layout params. A true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_recommended_runn_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedRunnGroupBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The lookups run tvAddress, tvName, tvTip, tvTotalCJ. For example, if tvAddress is absent,
    // the block breaks at once with id equal to R.id.tvAddress, and none of the remaining three
    // are searched.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotalCJ;
      TextView tvTotalCJ = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCJ == null) {
        break missingId;
      }

      // This is reached only if all four were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemRecommendedRunnGroupBinding((LinearLayout) rootView, tvAddress, tvName, tvTip,
          tvTotalCJ);
    }
    // The resource name, not the bare integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
