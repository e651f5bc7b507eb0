/*
 * Binds the fragment_authenticate_error layout to two TextViews, tvCerErrorTip and tvReCer, under
 * a LinearLayout root. Callers get an instance from inflate, which delegates to bind, or from bind
 * on an existing root. bind finds both text views before constructing, so neither field of a
 * returned instance is null.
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

public final class FragmentAuthenticateErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCerErrorTip;

  @NonNull
  public final TextView tvReCer;

  /**
   * Stores the views as passed; argument order matters because both text views share the TextView
   * type, so a swap would still compile.
   */
  public FragmentAuthenticateErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCerErrorTip, @NonNull TextView tvReCer) {
    this.rootView = rootView;
    this.tvCerErrorTip = tvCerErrorTip;
    this.tvReCer = tvReCer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attaching happens in the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authenticate_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCerErrorTip;
      TextView tvCerErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCerErrorTip == null) {
        break missingId;
      }

      id = R.id.tvReCer;
      TextView tvReCer = ViewBindings.findChildViewById(rootView, id);
      if (tvReCer == null) {
        break missingId;
      }

      // Reached only when both text views were found; the root must be a LinearLayout for this
      // cast.
      return new FragmentAuthenticateErrorBinding((LinearLayout) rootView, tvCerErrorTip, tvReCer);
    }
    // id holds whichever ID was assigned last, e.g. R.id.tvReCer if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
