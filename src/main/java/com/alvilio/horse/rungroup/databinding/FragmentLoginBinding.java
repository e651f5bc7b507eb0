/*
 * Maps the fragment_login layout into sixteen final view fields under a FrameLayout root. These
 * cover a login Button, a CheckBox, three custom edit fields (PasswordEditText, ClearEditText,
 * RegexEditText), an ImageView, two LinearLayouts, a CountdownView and six TextViews. inflate
 * builds the tree from the resource, and bind resolves each child's id one after another. A
 * binding is returned only when all fifteen children exist.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.ClearEditText;
import com.alvilio.horse.baselibrary.view.CountdownView;
import com.alvilio.horse.baselibrary.view.PasswordEditText;
import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBoxIcon;

  @NonNull
  public final PasswordEditText etLoginPassword;

  @NonNull
  public final ClearEditText etLoginPhone;

  @NonNull
  public final RegexEditText etPhoneCode;

  @NonNull
  public final ImageView ivWeChatLogin;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final LinearLayout linSendPhoneCode;

  @NonNull
  public final CountdownView sendPhoneCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserXY;

  /**
   * The sixteen parameters follow the order of the fields. Many share a type (six TextViews, two
   * LinearLayouts), so swapping two of them still compiles but wires the wrong views. The order
   * here and in the return at the end of bind must stay in step.
   */
  public FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkBoxIcon, @NonNull PasswordEditText etLoginPassword,
      @NonNull ClearEditText etLoginPhone, @NonNull RegexEditText etPhoneCode,
      @NonNull ImageView ivWeChatLogin, @NonNull LinearLayout linAgreement,
      @NonNull LinearLayout linSendPhoneCode, @NonNull CountdownView sendPhoneCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvRed, @NonNull TextView tvServiceAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvUserXY) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBoxIcon = checkBoxIcon;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.etPhoneCode = etPhoneCode;
    this.ivWeChatLogin = ivWeChatLogin;
    this.linAgreement = linAgreement;
    this.linSendPhoneCode = linSendPhoneCode;
    this.sendPhoneCode = sendPhoneCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvRed = tvRed;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvUserXY = tvUserXY;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view it returns is the layout's own
    // FrameLayout rather than parent; bind relies on that when it casts.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The fifteen lookups run in declaration order. The first null breaks out with id still set to
    // that view, so only one missing view is reported per call even if several are absent.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Some ids use snake_case (checkBox_icon, et_login_password, et_login_phone) while the
      // fields are camelCase. The lookup uses the id as written in the layout, so renaming a field
      // here does not change which view is found.
      id = R.id.checkBox_icon;
      CheckBox checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      PasswordEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      RegexEditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.ivWeChatLogin;
      ImageView ivWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatLogin == null) {
        break missingId;
      }

      id = R.id.linAgreement;
      LinearLayout linAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linAgreement == null) {
        break missingId;
      }

      id = R.id.linSendPhoneCode;
      LinearLayout linSendPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (linSendPhoneCode == null) {
        break missingId;
      }

      // The generic lookup returns whatever type the variable declares, here CountdownView. A view
      // of another type under this id therefore causes a ClassCastException at the assignment
      // instead of a null.
      id = R.id.sendPhoneCode;
      CountdownView sendPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordLogin;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserXY;
      TextView tvUserXY = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXY == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly; the root cast to FrameLayout holds
      // only if the layout's top element is one.
      return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, checkBoxIcon,
          etLoginPassword, etLoginPhone, etPhoneCode, ivWeChatLogin, linAgreement,
          linSendPhoneCode, sendPhoneCode, tvForgetPassword, tvPasswordLogin, tvRed,
          tvServiceAgreement, tvTitle, tvUserXY);
    }
    // This is reached only through a break, so id is always set here; getResourceName turns it
    // into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
