/*
 * Binds the service_rule_dialog layout, a LinearLayout root with two text views, cancel and
 * confirm buttons and a LinearLayout named linButton. inflate produces the tree and hands it to
 * bind. bind looks up five children by id in order and throws with the resource name of the first
 * one absent. alertView is not looked up: it is the root itself, so alertView and rootView refer
 * to the same LinearLayout.
 */
package com.alvilio.horse.baselibrary.databinding;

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

import com.alvilio.horse.baselibrary.R;

public final class ServiceRuleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView alertLookCau;

  @NonNull
  public final LinearLayout alertView;

  @NonNull
  public final Button baseDialogCancelBtn;

  @NonNull
  public final Button baseDialogConfirmBtn;

  @NonNull
  public final LinearLayout linButton;

  public ServiceRuleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertContent,
      @NonNull TextView alertLookCau, @NonNull LinearLayout alertView,
      @NonNull Button baseDialogCancelBtn, @NonNull Button baseDialogConfirmBtn,
      @NonNull LinearLayout linButton) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertLookCau = alertLookCau;
    this.alertView = alertView;
    this.baseDialogCancelBtn = baseDialogCancelBtn;
    this.baseDialogConfirmBtn = baseDialogConfirmBtn;
    this.linButton = linButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the dialog's root LinearLayout, with the parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.service_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRuleDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing view is reported by its resource name.
    int id;
    // Lookup order is alert_content, alertLookCau, base_dialog_cancel_btn, base_dialog_confirm_btn
    // and then linButton; ViewBindings.findChildViewById searches below the root, not the root
    // itself.
    missingId: {
      id = R.id.alert_content;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alertLookCau;
      TextView alertLookCau = ViewBindings.findChildViewById(rootView, id);
      if (alertLookCau == null) {
        break missingId;
      }

      // Taking the root cannot break out of the block, so id keeps the previous lookup's value,
      // R.id.alertLookCau, until the cancel button lookup.
      LinearLayout alertView = (LinearLayout) rootView;

      id = R.id.base_dialog_cancel_btn;
      Button baseDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.base_dialog_confirm_btn;
      Button baseDialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.linButton;
      LinearLayout linButton = ViewBindings.findChildViewById(rootView, id);
      if (linButton == null) {
        break missingId;
      }

      // alertView and the cast first argument are the same root object.
      return new ServiceRuleDialogBinding((LinearLayout) rootView, alertContent, alertLookCau,
          alertView, baseDialogCancelBtn, baseDialogConfirmBtn, linButton);
    }
    // Example: if the confirm button is absent, id holds R.id.base_dialog_confirm_btn and that
    // name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
