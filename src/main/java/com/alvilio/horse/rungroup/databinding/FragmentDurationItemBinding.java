/*
 * Binds the fragment_duration_item layout to one holder object. inflate turns the layout into
 * views and hands the root to bind. bind finds four child views by id and stores them with the
 * LinearLayout root. bind either returns a holder whose view fields are all non-null or throws, so
 * callers can read the fields without null checks.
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

import com.alvilio.horse.rungroup.R;
import com.zkk.view.rulerview.RulerView;

public final class FragmentDurationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RulerView rulerDuration;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDuration;

  public FragmentDurationItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull RulerView rulerDuration, @NonNull TextView tvCustom, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.rulerDuration = rulerDuration;
    this.tvCustom = tvCustom;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params built for it, and passing false makes
    // inflate return this layout's root instead of parent. Attaching is done by hand below, and
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ruler_duration;
      RulerView rulerDuration = ViewBindings.findChildViewById(rootView, id);
      if (rulerDuration == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDurationItemBinding((LinearLayout) rootView, btnCommit, rulerDuration,
          tvCustom, tvDuration);
    }
    // Example: if btnCommit is found but the ruler is not, id still holds R.id.ruler_duration, and
    // getResourceName yields a name like com.alvilio.horse.rungroup:id/ruler_duration for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
