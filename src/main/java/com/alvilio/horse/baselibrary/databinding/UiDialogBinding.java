/*
 * Gives typed access to the ui_dialog layout: a CardView root with a LinearLayout container,
 * SmartTextView cancel and title views, an AppCompatTextView confirm view and a plain View line.
 * inflate creates the tree and hands it to bind. bind checks five child IDs in a fixed order and
 * builds the binding only when all of them are present; otherwise it throws with the name of the
 * first one that is absent.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.dialog.SmartTextView;

public final class UiDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the view found under ll_ui_container; the field names here drop the ll_, tv_ and v_
   * prefixes of the layout IDs.
   */
  @NonNull
  public final LinearLayout uiContainer;

  @NonNull
  public final SmartTextView uiCancel;

  @NonNull
  public final AppCompatTextView uiConfirm;

  @NonNull
  public final SmartTextView uiTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View uiLine;

  public UiDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout llUiContainer,
      @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm,
      @NonNull SmartTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.uiContainer = llUiContainer;
    this.uiCancel = tvUiCancel;
    this.uiConfirm = tvUiConfirm;
    this.uiTitle = tvUiTitle;
    this.uiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce layout params suited to it. Adding happens
    // separately below, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, if
    // tv_ui_confirm is absent, the container and cancel lookups have already passed and the
    // message names tv_ui_confirm.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView uiCancel = ViewBindings.findChildViewById(rootView, id);
      if (uiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView uiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (uiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView uiTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View uiLine = ViewBindings.findChildViewById(rootView, id);
      if (uiLine == null) {
        break missingId;
      }

      // Casting the root to CardView means ui_dialog must have a CardView at its top level, or
      // bind throws ClassCastException.
      return new UiDialogBinding((CardView) rootView, uiContainer, uiCancel, uiConfirm, uiTitle,
          uiLine);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
