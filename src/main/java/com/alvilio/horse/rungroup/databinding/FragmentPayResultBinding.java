/*
 * Gives typed access to the three views of the fragment_pay_result layout, an image view and two
 * text views under a LinearLayout root. inflate creates the tree and hands it to bind, which looks
 * up imgPayResult, tvBack and tvPayResult in that order. bind builds the binding only when all
 * three exist; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPayResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPayResult;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees they are non-null.
   */
  public FragmentPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPayResult, @NonNull TextView tvBack, @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.imgPayResult = imgPayResult;
    this.tvBack = tvBack;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    // Remembers which id is being tried, so the message below names the first absent view.
    int id;
    missingId: {
      id = R.id.imgPayResult;
      ImageView imgPayResult = ViewBindings.findChildViewById(rootView, id);
      if (imgPayResult == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvPayResult;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentPayResultBinding((LinearLayout) rootView, imgPayResult, tvBack,
          tvPayResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
