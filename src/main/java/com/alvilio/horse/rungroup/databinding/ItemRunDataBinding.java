/*
 * Binds the item_run_data layout to typed final fields: a LinearLayout root, one CoilImageView and
 * four TextViews. inflate builds the view tree and hands its root to bind. bind finds the five
 * children in a fixed order and constructs the binding, or throws with the resource name of the
 * first child absent. The constructor stores the tv-prefixed arguments in fields named without
 * that prefix, such as tvAveragePace in averagePaceView.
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

public final class ItemRunDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView averagePaceView;

  @NonNull
  public final TextView kilometerView;

  @NonNull
  public final TextView spendTimeView;

  @NonNull
  public final TextView timeView;

  public ItemRunDataBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImage,
      @NonNull TextView tvAveragePace, @NonNull TextView tvKilometer,
      @NonNull TextView tvSpendTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.averagePaceView = tvAveragePace;
    this.kilometerView = tvKilometer;
    this.spendTimeView = tvSpendTime;
    this.timeView = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself and uses the parent only to build layout
    // params. The attach is done explicitly next, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_run_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunDataBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The order is coilImage, tvAveragePace, tvKilometer, tvSpendTime, tvTime, and each step
    // records its id before searching. For example, if only tvSpendTime is absent, three views are
    // found, the block breaks with id equal to R.id.tvSpendTime, and tvTime is never looked up.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvAveragePace;
      TextView tvAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePace == null) {
        break missingId;
      }

      id = R.id.tvKilometer;
      TextView tvKilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometer == null) {
        break missingId;
      }

      id = R.id.tvSpendTime;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five lookups succeeded here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemRunDataBinding((LinearLayout) rootView, coilImage, tvAveragePace, tvKilometer,
          tvSpendTime, tvTime);
    }
    // getResourceName gives the full name of the id left by the break, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
