/*
 * Binds the views of layout view_dialog_018_alert_base, two buttons and four SettingBar views, to
 * typed final fields. inflate(inflater) delegates to the three-argument inflate with no parent,
 * and that one inflates the layout and passes its root to bind. bind resolves the six ids in a
 * fixed order, stops at the first one missing, and constructs the binding only if all are present.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.SettingBar;

public final class ViewDialog018AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final SettingBar settingBarGroup;

  @NonNull
  public final SettingBar settingBarName;

  @NonNull
  public final SettingBar settingBarPhone;

  @NonNull
  public final SettingBar settingSex;

  public ViewDialog018AlertBaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCommit, @NonNull SettingBar settingBarGroup,
      @NonNull SettingBar settingBarName, @NonNull SettingBar settingBarPhone,
      @NonNull SettingBar settingSex) {
    // Only bind verifies these views exist; a direct constructor call stores whatever is passed.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.settingBarGroup = settingBarGroup;
    this.settingBarName = settingBarName;
    this.settingBarPhone = settingBarPhone;
    this.settingSex = settingSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog018AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog018AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always receives the layout root.
    // The root is added by hand below, which means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_dialog_018_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog018AlertBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order. If both buttons are present but settingBarGroup is missing, id
      // holds R.id.settingBarGroup when the block exits, and that name is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.settingBarGroup;
      SettingBar settingBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingBarGroup == null) {
        break missingId;
      }

      id = R.id.settingBarName;
      SettingBar settingBarName = ViewBindings.findChildViewById(rootView, id);
      if (settingBarName == null) {
        break missingId;
      }

      id = R.id.settingBarPhone;
      SettingBar settingBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPhone == null) {
        break missingId;
      }

      id = R.id.settingSex;
      SettingBar settingSex = ViewBindings.findChildViewById(rootView, id);
      if (settingSex == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ViewDialog018AlertBaseBinding((LinearLayout) rootView, btnCancel, btnCommit,
          settingBarGroup, settingBarName, settingBarPhone, settingSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind or inflate
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
