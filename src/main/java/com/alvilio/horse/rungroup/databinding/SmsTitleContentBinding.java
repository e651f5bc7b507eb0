/*
 * Binds the sms_title_content layout, whose root is itself a TextView with no children to look up.
 * bind only casts the root, so root and tvTest refer to the same view.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvilio.horse.rungroup.R;

public final class SmsTitleContentBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvTest;

  public SmsTitleContentBinding(@NonNull TextView rootView, @NonNull TextView tvTest) {
    this.root = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SmsTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a parent passed here only affects layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sms_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsTitleContentBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, there is no child search, so the only checks are this null
    // test and the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView tvTest = (TextView) rootView;

    return new SmsTitleContentBinding((TextView) rootView, tvTest);
  }
}
