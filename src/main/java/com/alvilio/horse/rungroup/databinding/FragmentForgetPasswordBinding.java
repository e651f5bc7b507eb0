/*
 * Binds the fragment_forget_password layout, a LinearLayout root holding six child views: a
 * button, a ClearEditText, a RegexEditText, a LinearLayout, a CountdownView and a text view. The
 * custom views come from the app's base library. inflate produces the views and passes the root to
 * bind. bind collects the six children by id in declaration order and returns them in one holder,
 * or throws with the name of the first id it cannot find.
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

import com.alvilio.horse.baselibrary.view.ClearEditText;
import com.alvilio.horse.baselibrary.view.CountdownView;
import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Looked up by R.id.et_phone; the field name and the id spelling differ, so both must be kept in
   * step when renaming.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final RegexEditText etPhoneCode;

  /**
   * linSendPhoneCode and sendPhoneCode are bound as two separate views under two different ids.
   * Whether one contains the other is set by the layout, not here.
   */
  @NonNull
  public final LinearLayout linSendPhoneCode;

  @NonNull
  public final CountdownView sendPhoneCode;

  @NonNull
  public final TextView tvTitle;

  public FragmentForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ClearEditText etPhone, @NonNull RegexEditText etPhoneCode,
      @NonNull LinearLayout linSendPhoneCode, @NonNull CountdownView sendPhoneCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.linSendPhoneCode = linSendPhoneCode;
    this.sendPhoneCode = sendPhoneCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, and parent only lends layout params. When
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentForgetPasswordBinding((LinearLayout) rootView, btnNext, etPhone,
          etPhoneCode, linSendPhoneCode, sendPhoneCode, tvTitle);
    }
    // getResourceName gives the full resource name, for example
    // com.alvilio.horse.rungroup:id/sendPhoneCode when the countdown view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
