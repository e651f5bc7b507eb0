/*
 * Binds the item_running_volume layout to typed final fields: a LinearLayout root, a ProgressBar
 * and four TextViews. The inflate overloads create the tree and pass its root to bind. bind checks
 * the five children in a fixed order and returns a binding, or throws naming the first one not
 * found. The view with id pr_upload_value is stored in the progressBar field, and tvTotalLC is
 * stored in totalLcView.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ItemRunningVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView totalLcView;

  public ItemRunningVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar prUploadValue, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvTotalLC) {
    this.rootView = rootView;
    this.progressBar = prUploadValue;
    this.addressView = tvAddress;
    this.nameView = tvName;
    this.positionView = tvPosition;
    this.totalLcView = tvTotalLC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunningVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunningVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false hands back the item root itself, and the parent is used only for layout
    // params. Attaching happens explicitly below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_running_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunningVolumeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The search runs pr_upload_value, tvAddress, tvName, tvPosition, tvTotalLC, and stops at the
    // first null. For example, if the progress bar is absent, the block breaks immediately with id
    // equal to R.id.pr_upload_value, and none of the text views are searched.
    missingId: {
      id = R.id.pr_upload_value;
      ProgressBar prUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (prUploadValue == null) {
        break missingId;
      }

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

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTotalLC;
      TextView tvTotalLC = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLC == null) {
        break missingId;
      }

      // This line is reached only when all five views exist. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemRunningVolumeBinding((LinearLayout) rootView, prUploadValue, tvAddress, tvName,
          tvPosition, tvTotalLC);
    }
    // getResourceName turns the id left by the break into its full name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
