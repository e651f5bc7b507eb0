/*
 * Binds the account-security layout: a LinearLayout root and two SettingBar rows looked up by id.
 * Both inflate overloads inflate the layout and hand the result to bind. bind finds
 * settingBarPhone, then settingBarThirdBind, and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

/**
 * 账户安全
 */
public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingBar settingBarPhone;

  @NonNull
  public final SettingBar settingBarThirdBind;

  public FragmentAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingBarPhone, @NonNull SettingBar settingBarThirdBind) {
    this.rootView = rootView;
    this.settingBarPhone = settingBarPhone;
    this.settingBarThirdBind = settingBarThirdBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done separately below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If settingBarPhone exists but settingBarThirdBind does not, id holds
    // R.id.settingBarThirdBind at the break and the message names that row. If both are missing,
    // only settingBarPhone is reported.
    missingId: {
      id = R.id.settingBarPhone;
      SettingBar settingBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPhone == null) {
        break missingId;
      }

      id = R.id.settingBarThirdBind;
      SettingBar settingBarThirdBind = ViewBindings.findChildViewById(rootView, id);
      if (settingBarThirdBind == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after both rows are found.
      return new FragmentAccountSecurityBinding((LinearLayout) rootView, settingBarPhone,
          settingBarThirdBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
