/*
 * Wraps the item_choose_run_group layout, whose root LinearLayout is the only view it exposes;
 * inflate builds the view and bind wraps it without any child lookups.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvilio.horse.rungroup.R;

import java.util.Objects;

/**
 * Holds the views of item_choose_run_group under a LinearLayout root, which has no bound children.
 */
public final class ItemChooseRunGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemChooseRunGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only sets layout params here; attaching happens on the next line, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRunGroupBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation: a null root fails here
    // with the message "rootView", and a root that is not a LinearLayout fails at the cast below
    // with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemChooseRunGroupBinding((LinearLayout) rootView);
  }
}
