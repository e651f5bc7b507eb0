/*
 * Binds the views of layout view_dialog_up_app_tip_alert_base to typed final fields, with a
 * CardView as the layout root rather than a LinearLayout. inflate inflates that layout and passes
 * its root to bind. bind looks up nine child ids in a fixed order: text views, a Button, three
 * LinearLayouts and a ProgressBar. The first id not found stops the lookups and is reported in a
 * NullPointerException; otherwise the binding is built and getRoot returns the CardView.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;

public final class ViewDialogUpAppTipAlertBaseBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class; getRoot returns this same
   * reference.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView baseVersionName;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMyInviteTip;

  @NonNull
  public final TextView tvProgress;

  public ViewDialogUpAppTipAlertBaseBinding(@NonNull CardView rootView,
      @NonNull TextView baseVersionName, @NonNull Button btnUpload, @NonNull LinearLayout line,
      @NonNull LinearLayout line1, @NonNull LinearLayout lineProgress,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvCancel, @NonNull TextView tvMyInviteTip,
      @NonNull TextView tvProgress) {
    // Assignment only, so callers that bypass bind must pass views from the matching layout
    // themselves.
    this.rootView = rootView;
    this.baseVersionName = baseVersionName;
    this.btnUpload = btnUpload;
    this.line = line;
    this.line1 = line1;
    this.lineProgress = lineProgress;
    this.pbProgress = pbProgress;
    this.tvCancel = tvCancel;
    this.tvMyInviteTip = tvMyInviteTip;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogUpAppTipAlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogUpAppTipAlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below instead of by the inflater, so the returned
    // view is always the layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_up_app_tip_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogUpAppTipAlertBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Some resource names use underscores, such as base_versionName, pb_progress and
      // tv_progress, while their fields are camel case. Error messages show the resource form.
      id = R.id.base_versionName;
      TextView baseVersionName = ViewBindings.findChildViewById(rootView, id);
      if (baseVersionName == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineProgress;
      LinearLayout lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMyInviteTip;
      TextView tvMyInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInviteTip == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast needs the root to be a CardView, so a layout rooted
      // in another type throws ClassCastException here.
      return new ViewDialogUpAppTipAlertBaseBinding((CardView) rootView, baseVersionName, btnUpload,
          line, line1, lineProgress, pbProgress, tvCancel, tvMyInviteTip, tvProgress);
    }
    // id holds the last id assigned, which is the failed one. For instance, a missing lineProgress
    // after line and line1 were found reports lineProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
