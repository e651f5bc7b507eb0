/*
 * Binds the views of the fragment_address_action layout to typed final fields, so callers reach
 * the delete and save buttons, the three RegexEditText inputs, the reminder row, the SwitchView
 * and the area label without searching the tree again. Control enters through inflate, which
 * inflates the layout and passes its root to bind, or through bind on a root inflated elsewhere.
 * bind looks up every child ID before it calls the constructor, so an instance it returns holds no
 * null view.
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

import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.baselibrary.view.SwitchView;
import com.alvilio.horse.rungroup.R;

public final class FragmentAddressActionBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteAddress;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RegexEditText etAddress;

  @NonNull
  public final RegexEditText etName;

  @NonNull
  public final RegexEditText etPhoneNumber;

  @NonNull
  public final LinearLayout lineMessageReminder;

  @NonNull
  public final SwitchView switchMRAddress;

  @NonNull
  public final TextView tvArea;

  /**
   * Stores the views exactly as passed, with no checks of its own; the null checks live in bind,
   * which is the only caller shown.
   */
  public FragmentAddressActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteAddress, @NonNull Button btnSave, @NonNull RegexEditText etAddress,
      @NonNull RegexEditText etName, @NonNull RegexEditText etPhoneNumber,
      @NonNull LinearLayout lineMessageReminder, @NonNull SwitchView switchMRAddress,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.lineMessageReminder = lineMessageReminder;
    this.switchMRAddress = switchMRAddress;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout params from any container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create layout params;
    // the view is then added by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressActionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnDeleteAddress;
      Button btnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAddress;
      RegexEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      RegexEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      RegexEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lineMessageReminder;
      LinearLayout lineMessageReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineMessageReminder == null) {
        break missingId;
      }

      id = R.id.switchMRAddress;
      SwitchView switchMRAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchMRAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, including tvArea, which is looked up last.
      return new FragmentAddressActionBinding((LinearLayout) rootView, btnDeleteAddress, btnSave,
          etAddress, etName, etPhoneNumber, lineMessageReminder, switchMRAddress, tvArea);
    }
    // id still holds the ID of the lookup that failed: if etName is absent, the break leaves
    // R.id.etName in it, and getResourceName turns that into a name of the form package:id/etName
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
