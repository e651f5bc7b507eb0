/*
 * Wraps the fragment_initiate_pk_game layout: a LinearLayout root holding a submit Button, a plain
 * EditText, three RegexEditText fields and five SettingBar rows, each exposed as a public final
 * field. The inflate overloads build the view tree and call bind, which finds the ten children by
 * ID one after another. Only if all are present does bind call the constructor; otherwise it
 * throws NullPointerException with the resource name of the first absent ID.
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

public final class FragmentInitiatePkGameBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. Because of the cast in bind, the layout must start with a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etActivityTip;

  @NonNull
  public final RegexEditText etCSNumber;

  @NonNull
  public final RegexEditText etName;

  @NonNull
  public final RegexEditText etRunGroupNumber;

  @NonNull
  public final SettingBar settingBarEndTime;

  @NonNull
  public final SettingBar settingBarLC;

  @NonNull
  public final SettingBar settingBarPKJob;

  @NonNull
  public final SettingBar settingBarPKType;

  @NonNull
  public final SettingBar settingBarStartTime;

  /**
   * Keeps the references exactly as passed; bind is the path that checks each one was found first.
   */
  public FragmentInitiatePkGameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etActivityTip, @NonNull RegexEditText etCSNumber,
      @NonNull RegexEditText etName, @NonNull RegexEditText etRunGroupNumber,
      @NonNull SettingBar settingBarEndTime, @NonNull SettingBar settingBarLC,
      @NonNull SettingBar settingBarPKJob, @NonNull SettingBar settingBarPKType,
      @NonNull SettingBar settingBarStartTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etActivityTip = etActivityTip;
    this.etCSNumber = etCSNumber;
    this.etName = etName;
    this.etRunGroupNumber = etRunGroupNumber;
    this.settingBarEndTime = settingBarEndTime;
    this.settingBarLC = settingBarLC;
    this.settingBarPKJob = settingBarPKJob;
    this.settingBarPKType = settingBarPKType;
    this.settingBarStartTime = settingBarStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitiatePkGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitiatePkGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately lets attachToParent decide
    // attachment. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_initiate_pk_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitiatePkGameBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can report it.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // etActivityTip is typed as a plain EditText, unlike the three RegexEditText fields, so the
      // view with this ID must be an EditText or a subclass of it.
      id = R.id.etActivityTip;
      EditText etActivityTip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTip == null) {
        break missingId;
      }

      id = R.id.etCSNumber;
      RegexEditText etCSNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCSNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      RegexEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etRunGroupNumber;
      RegexEditText etRunGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRunGroupNumber == null) {
        break missingId;
      }

      // The five SettingBar lookups run in field-name order, from settingBarEndTime to
      // settingBarStartTime, and the first one missing ends the block.
      id = R.id.settingBarEndTime;
      SettingBar settingBarEndTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBarEndTime == null) {
        break missingId;
      }

      id = R.id.settingBarLC;
      SettingBar settingBarLC = ViewBindings.findChildViewById(rootView, id);
      if (settingBarLC == null) {
        break missingId;
      }

      id = R.id.settingBarPKJob;
      SettingBar settingBarPKJob = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPKJob == null) {
        break missingId;
      }

      id = R.id.settingBarPKType;
      SettingBar settingBarPKType = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPKType == null) {
        break missingId;
      }

      id = R.id.settingBarStartTime;
      SettingBar settingBarStartTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBarStartTime == null) {
        break missingId;
      }

      return new FragmentInitiatePkGameBinding((LinearLayout) rootView, btnSubmit, etActivityTip,
          etCSNumber, etName, etRunGroupNumber, settingBarEndTime, settingBarLC, settingBarPKJob,
          settingBarPKType, settingBarStartTime);
    }
    // Reached only through a break. getResourceName returns a name like package:id/etName for the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
