/*
 * Binds the fragment_setting layout: a LinearLayout root, an image view, a container, eight
 * SettingBar rows and three text views. Both inflate overloads end in bind, which resolves the
 * thirteen children in declaration order. It stops at the first one missing and throws with that
 * view's resource name. The constructor is called only when every lookup succeeds, so a binding
 * returned by bind never holds a null field.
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
import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final LinearLayout lineBasicSetting;

  @NonNull
  public final SettingBar settingBarAccountSecurity;

  @NonNull
  public final SettingBar settingBarAddressSettings;

  @NonNull
  public final SettingBar settingBarAgreement;

  @NonNull
  public final SettingBar settingBarFeedback;

  @NonNull
  public final SettingBar settingBarLoginPassword;

  @NonNull
  public final SettingBar settingBarMessageReminder;

  @NonNull
  public final SettingBar settingBarPermissionSettings;

  @NonNull
  public final SettingBar settingBarPrivacyPolicy;

  @NonNull
  public final TextView tvAccountLogOff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTipAction;

  /**
   * The constructor is public, so a caller can build a binding without going through bind. Nothing
   * here validates the arguments; field order simply mirrors the parameter order.
   */
  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull CoilImageView coilImage,
      @NonNull LinearLayout lineBasicSetting,
      @NonNull SettingBar settingBarAccountSecurity,
      @NonNull SettingBar settingBarAddressSettings, @NonNull SettingBar settingBarAgreement,
      @NonNull SettingBar settingBarFeedback, @NonNull SettingBar settingBarLoginPassword,
      @NonNull SettingBar settingBarMessageReminder,
      @NonNull SettingBar settingBarPermissionSettings,
      @NonNull SettingBar settingBarPrivacyPolicy, @NonNull TextView tvAccountLogOff,
      @NonNull TextView tvLogout, @NonNull TextView tvTipAction) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.lineBasicSetting = lineBasicSetting;
    this.settingBarAccountSecurity = settingBarAccountSecurity;
    this.settingBarAddressSettings = settingBarAddressSettings;
    this.settingBarAgreement = settingBarAgreement;
    this.settingBarFeedback = settingBarFeedback;
    this.settingBarLoginPassword = settingBarLoginPassword;
    this.settingBarMessageReminder = settingBarMessageReminder;
    this.settingBarPermissionSettings = settingBarPermissionSettings;
    this.settingBarPrivacyPolicy = settingBarPrivacyPolicy;
    this.tvAccountLogOff = tvAccountLogOff;
    this.tvLogout = tvLogout;
    this.tvTipAction = tvTipAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no container layout params are applied, and attachToParent is
    // false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the root's layout params. When
    // attachToParent is true, addView below runs and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run top to bottom and the first miss breaks out. For example, if settingBarFeedback
    // is the first absent view, the five lookups before it succeed, id is left at
    // R.id.settingBarFeedback, and the eight after it are skipped.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.lineBasicSetting;
      LinearLayout lineBasicSetting = ViewBindings.findChildViewById(rootView, id);
      if (lineBasicSetting == null) {
        break missingId;
      }

      // The lookup is generic and its return type is inferred from the variable. A view of a
      // different class under this ID would therefore fail with ClassCastException at the
      // assignment, not with the missing-view error.
      id = R.id.settingBarAccountSecurity;
      SettingBar settingBarAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (settingBarAccountSecurity == null) {
        break missingId;
      }

      id = R.id.settingBarAddressSettings;
      SettingBar settingBarAddressSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingBarAddressSettings == null) {
        break missingId;
      }

      id = R.id.settingBarAgreement;
      SettingBar settingBarAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingBarAgreement == null) {
        break missingId;
      }

      id = R.id.settingBarFeedback;
      SettingBar settingBarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingBarFeedback == null) {
        break missingId;
      }

      id = R.id.settingBarLoginPassword;
      SettingBar settingBarLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingBarLoginPassword == null) {
        break missingId;
      }

      id = R.id.settingBarMessageReminder;
      SettingBar settingBarMessageReminder = ViewBindings.findChildViewById(rootView, id);
      if (settingBarMessageReminder == null) {
        break missingId;
      }

      id = R.id.settingBarPermissionSettings;
      SettingBar settingBarPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPermissionSettings == null) {
        break missingId;
      }

      id = R.id.settingBarPrivacyPolicy;
      SettingBar settingBarPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPrivacyPolicy == null) {
        break missingId;
      }

      // The three text views come last, so a missing one is reported only after all eight
      // SettingBar rows have been found.
      id = R.id.tvAccountLogOff;
      TextView tvAccountLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogOff == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvTipAction;
      TextView tvTipAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all children
      // have already been resolved.
      return new FragmentSettingBinding((LinearLayout) rootView, coilImage, lineBasicSetting,
          settingBarAccountSecurity, settingBarAddressSettings, settingBarAgreement,
          settingBarFeedback, settingBarLoginPassword, settingBarMessageReminder,
          settingBarPermissionSettings, settingBarPrivacyPolicy, tvAccountLogOff, tvLogout,
          tvTipAction);
    }
    // Reached only through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
