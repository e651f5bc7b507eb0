/*
 * Holds direct references to the views of the fragment_login_password layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves six child views by id and builds the instance around a LinearLayout root. If
 * any child is missing, binding throws rather than returning a partly filled object.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CountdownView;
import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RegexEditText etPhoneCode;

  @NonNull
  public final LinearLayout linSendPhoneCode;

  @NonNull
  public final CountdownView sendPhoneCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored once in a public final field, so a binding never changes which views
   * it points to after construction.
   */
  public FragmentLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull RegexEditText etPhoneCode, @NonNull LinearLayout linSendPhoneCode,
      @NonNull CountdownView sendPhoneCode, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhoneCode = etPhoneCode;
    this.linSendPhoneCode = linSendPhoneCode;
    this.sendPhoneCode = sendPhoneCode;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is no container to supply layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the lookup that failed. For example, if btnNext is found but etPhoneCode is not, the
    // message ends with the resource name of R.id.etPhoneCode.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      RegexEditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.linSendPhoneCode;
      LinearLayout linSendPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (linSendPhoneCode == null) {
        break missingId;
      }

      id = R.id.sendPhoneCode;
      CountdownView sendPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentLoginPasswordBinding((LinearLayout) rootView, btnNext, etPhoneCode,
          linSendPhoneCode, sendPhoneCode, tvPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
