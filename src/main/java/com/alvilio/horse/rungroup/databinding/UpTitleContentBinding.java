/*
 * Binds the up_title_content layout, whose single root TextView is exposed twice: as root and as
 * tvTest, both the same object. inflate delegates to bind, which checks for null and casts without
 * any child lookup.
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

public final class UpTitleContentBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvTest;

  public UpTitleContentBinding(@NonNull TextView rootView, @NonNull TextView tvTest) {
    this.root = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static UpTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching needs attachToParent true and
    // a non-null parent.
    View root = inflater.inflate(R.layout.up_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpTitleContentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView tvTest = (TextView) rootView;

    return new UpTitleContentBinding((TextView) rootView, tvTest);
  }
}
