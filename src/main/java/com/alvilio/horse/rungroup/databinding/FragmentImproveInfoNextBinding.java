/*
 * Wraps the fragment_improve_info_next layout, exposing its LinearLayout root, a Button, a
 * CoilImageView and a RegexEditText as final fields. inflate creates the tree and hands it to
 * bind, which finds all three views or throws naming the first missing id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentImproveInfoNextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final RegexEditText etNickName;

  /**
   * Assigns only; bind checks the three child references before calling this.
   */
  public FragmentImproveInfoNextBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull CoilImageView coilImage, @NonNull RegexEditText etNickName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.coilImage = coilImage;
    this.etNickName = etNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveInfoNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveInfoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can supply layout params, then attaches only if attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_improve_info_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveInfoNextBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run btnCommit, coilImage, etNickName; if the first two are both missing, the message
    // names btnCommit.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.etNickName;
      // The view at etNickName must be a RegexEditText, or the assignment from the generic lookup
      // throws ClassCastException.
      RegexEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      return new FragmentImproveInfoNextBinding((LinearLayout) rootView, btnCommit, coilImage,
          etNickName);
    }
    // Only reached by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
