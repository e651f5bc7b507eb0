/*
 * Binds the fragment_clock_run layout, a LinearLayout root with a submit button, a plain EditText,
 * a RegexEditText and two SettingBar rows for start and end time. The inflate overloads create the
 * root unattached, attach it on request and call bind; bind may also be called on a root inflated
 * elsewhere. bind checks the five ids in order and returns a binding only when every one resolves,
 * so all fields are non-null afterwards.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentClockRunBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etActivityTip;

  @NonNull
  public final RegexEditText etName;

  @NonNull
  public final SettingBar settingBarEndTime;

  @NonNull
  public final SettingBar settingBarStartTime;

  public FragmentClockRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etActivityTip, @NonNull RegexEditText etName,
      @NonNull SettingBar settingBarEndTime, @NonNull SettingBar settingBarStartTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etActivityTip = etActivityTip;
    this.etName = etName;
    this.settingBarEndTime = settingBarEndTime;
    this.settingBarStartTime = settingBarStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. When attachToParent is
    // true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clock_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockRunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etActivityTip;
      EditText etActivityTip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTip == null) {
        break missingId;
      }

      id = R.id.etName;
      // The lookup result is assigned straight to RegexEditText, so a view of another type under
      // this id fails the implicit cast with ClassCastException.
      RegexEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.settingBarEndTime;
      SettingBar settingBarEndTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBarEndTime == null) {
        break missingId;
      }

      id = R.id.settingBarStartTime;
      SettingBar settingBarStartTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBarStartTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentClockRunBinding((LinearLayout) rootView, btnSubmit, etActivityTip, etName,
          settingBarEndTime, settingBarStartTime);
    }
    // id still holds the value set just before the failed lookup. If only settingBarStartTime is
    // absent, the message ends in id/settingBarStartTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
