/*
 * Gives typed access to the views of R.layout.fragment_change_phone: a commit Button, a
 * ClearEditText, a RegexEditText, a LinearLayout, a CountdownView and a title TextView under a
 * LinearLayout root. It looks up the same six ids as the bind-phone binding but inflates a
 * different layout. inflate builds the tree and calls bind. bind checks each id in turn and either
 * returns a binding holding every view or throws, naming the first one absent.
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

public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final RegexEditText etPhoneCode;

  @NonNull
  public final LinearLayout sendCodeLayout;

  @NonNull
  public final CountdownView sendCodeView;

  @NonNull
  public final TextView titleView;

  /**
   * The fields etPhone and etPhoneCode keep their layout names, while btnCommit, linSendPhoneCode,
   * sendPhoneCode and tvTitle are stored as commitButton, sendCodeLayout, sendCodeView and
   * titleView. No null checks are done here.
   */
  public FragmentChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ClearEditText etPhone, @NonNull RegexEditText etPhoneCode,
      @NonNull LinearLayout linSendPhoneCode, @NonNull CountdownView sendPhoneCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commitButton = btnCommit;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.sendCodeLayout = linSendPhoneCode;
    this.sendCodeView = sendPhoneCode;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams, because attaching is deferred to addView.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run btnCommit, et_phone, etPhoneCode, linSendPhoneCode, sendPhoneCode, tvTitle,
    // and the first null ends the block. With linSendPhoneCode and sendPhoneCode both missing,
    // only linSendPhoneCode is reported.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChangePhoneBinding((LinearLayout) rootView, btnCommit, etPhone,
          etPhoneCode, linSendPhoneCode, sendPhoneCode, tvTitle);
    }
    // In the example above, id holds R.id.linSendPhoneCode, so the message ends in
    // id/linSendPhoneCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
