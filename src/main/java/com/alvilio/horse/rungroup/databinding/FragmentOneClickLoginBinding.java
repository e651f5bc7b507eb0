/*
 * Holds typed references to the views of the fragment_one_click_login layout so callers can use
 * them without their own ID lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind finds each required child by ID and passes them, with the root cast to
 * FrameLayout, to the constructor. bind can also be called directly on a view that was inflated
 * elsewhere. Every field is final and set once, so a binding reflects the view tree as it was when
 * bind ran.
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

import com.alvilio.horse.rungroup.R;

public final class FragmentOneClickLoginBinding implements ViewBinding {
  /**
   * The layout's top view, taken from the view given to bind after a cast; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBoxIcon;

  @NonNull
  public final ImageView ivWeChatLogin;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final TextView tvChangePhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvUserXY;

  public FragmentOneClickLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkBoxIcon, @NonNull ImageView ivWeChatLogin,
      @NonNull LinearLayout linAgreement, @NonNull TextView tvChangePhoneNumber,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvRed,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvUserXY) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBoxIcon = checkBoxIcon;
    this.ivWeChatLogin = ivWeChatLogin;
    this.linAgreement = linAgreement;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRed = tvRed;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvUserXY = tvUserXY;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; the add
    // happens below, and only when asked. Passing true for attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_one_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneClickLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in a fixed order and search the views below rootView. For example, if
    // checkBox_icon is absent, btnLogin is found, id becomes R.id.checkBox_icon, the lookup
    // returns null, and control jumps past the return to the throw.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBox_icon;
      CheckBox checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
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

      id = R.id.tvChangePhoneNumber;
      TextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      id = R.id.tvUserXY;
      TextView tvUserXY = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXY == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here, after every child has been found.
      return new FragmentOneClickLoginBinding((FrameLayout) rootView, btnLogin, checkBoxIcon,
          ivWeChatLogin, linAgreement, tvChangePhoneNumber, tvPhoneNumber, tvRed,
          tvServiceAgreement, tvUserXY);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/name, so the
    // message names the view that was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
