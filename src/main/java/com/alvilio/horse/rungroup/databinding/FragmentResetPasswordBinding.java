/*
 * Binds the fragment_reset_password layout: a LinearLayout root with a commit Button, two
 * PasswordEditText fields and a title TextView. inflate builds the layout and hands its root to
 * bind, which looks up btnCommit, et_password, et_password_again and tvTitle in that order and
 * throws, naming the first one it cannot find. The binding keeps no state beyond these view
 * references.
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

import com.alvilio.horse.baselibrary.view.PasswordEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final PasswordEditText etPasswordAgain;

  @NonNull
  public final TextView tvTitle;

  public FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull PasswordEditText etPassword, @NonNull PasswordEditText etPasswordAgain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attachment, if asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // The layout ID is et_password while the field is etPassword; this line pairs them, so
      // renaming the ID in the layout means changing this reference too.
      id = R.id.et_password;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Looked up after et_password, so if both password fields are missing the error names
      // et_password.
      id = R.id.et_password_again;
      PasswordEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both PasswordEditText views reach the constructor as separate non-null references; nothing
      // here compares their contents.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnCommit, etPassword,
          etPasswordAgain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
