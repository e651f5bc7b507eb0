/*
 * Binds the activity_self_starting layout, a LinearLayout root with one required button,
 * btnToSetting, through the same inflate-then-bind path as the other bindings: bind either returns
 * an instance holding both views or throws naming the missing id.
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

import com.alvilio.horse.rungroup.R;

public final class ActivitySelfStartingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnToSetting;

  public ActivitySelfStartingBinding(@NonNull LinearLayout rootView, @NonNull Button btnToSetting) {
    this.rootView = rootView;
    this.btnToSetting = btnToSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout root itself; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_self_starting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfStartingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block can only break for btnToSetting, so the thrown message
    // always names that id.
    missingId: {
      id = R.id.btnToSetting;
      Button btnToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnToSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelfStartingBinding((LinearLayout) rootView, btnToSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
