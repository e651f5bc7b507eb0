/*
 * Gives typed access to the views of R.layout.fragment_change_password: a commit Button, two
 * PasswordEditTexts and a title TextView under a LinearLayout root. The inflate overloads build
 * the tree and delegate to bind. bind looks up the four children by id in a fixed order and
 * throws, naming the first id missing, so a returned binding never has a null field.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final PasswordEditText etPasswordAgain;

  @NonNull
  public final TextView titleView;

  /**
   * etPassword and etPasswordAgain keep their names while btnCommit and tvTitle are renamed. The
   * two password fields share a type, so passing them in the wrong order compiles but mixes up the
   * fields.
   */
  public FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull PasswordEditText etPassword, @NonNull PasswordEditText etPasswordAgain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commitButton = btnCommit;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root and its layout params are not
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. The attachToParent flag is
    // honoured by addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is btnCommit, et_password, et_password_again, tvTitle. If et_password_again
    // is missing, the block breaks with id set to R.id.et_password_again, and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, btnCommit, etPassword,
          etPasswordAgain, tvTitle);
    }
    // For the case above, the message ends in id/et_password_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
