/*
 * Binds the fragment_auxiliary_certification layout to sixteen typed fields under a LinearLayout
 * root. These are a commit button, two parallel groups of views suffixed One and Two (each with a
 * CoilImageView, an EditText, a LinearLayout and three TextViews), a lineNoData row, tvMember and
 * a plain View. inflate inflates the layout and passes its root to bind. bind looks up all sixteen
 * IDs, in the same order as the constructor parameters, before constructing, so a returned
 * instance has no null field.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentAuxiliaryCertificationBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * coilImageOne and coilImageTwo share one type, as do the other One/Two pairs, so only the ID
   * tells the two groups apart.
   */
  @NonNull
  public final CoilImageView coilImageOne;

  @NonNull
  public final CoilImageView coilImageTwo;

  @NonNull
  public final EditText etIdOne;

  @NonNull
  public final EditText etIdTwo;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final LinearLayout lineOne;

  @NonNull
  public final LinearLayout lineTwo;

  @NonNull
  public final TextView tvFUTipOne;

  @NonNull
  public final TextView tvFUTipTwo;

  @NonNull
  public final TextView tvIdOne;

  @NonNull
  public final TextView tvIdTwo;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  /**
   * Typed as plain View, so bind accepts any widget that carries this ID.
   */
  @NonNull
  public final View view;

  /**
   * Parameters are positional and many share a type, e.g. seven TextViews in a row, so a swapped
   * argument still compiles and binds the wrong view.
   */
  public FragmentAuxiliaryCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull CoilImageView coilImageOne,
      @NonNull CoilImageView coilImageTwo, @NonNull EditText etIdOne, @NonNull EditText etIdTwo,
      @NonNull LinearLayout lineNoData, @NonNull LinearLayout lineOne,
      @NonNull LinearLayout lineTwo, @NonNull TextView tvFUTipOne, @NonNull TextView tvFUTipTwo,
      @NonNull TextView tvIdOne, @NonNull TextView tvIdTwo, @NonNull TextView tvMember,
      @NonNull TextView tvNameOne, @NonNull TextView tvNameTwo, @NonNull View view) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.coilImageOne = coilImageOne;
    this.coilImageTwo = coilImageTwo;
    this.etIdOne = etIdOne;
    this.etIdTwo = etIdTwo;
    this.lineNoData = lineNoData;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.tvFUTipOne = tvFUTipOne;
    this.tvFUTipTwo = tvFUTipTwo;
    this.tvIdOne = tvIdOne;
    this.tvIdTwo = tvIdTwo;
    this.tvMember = tvMember;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuxiliaryCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuxiliaryCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params; the addView below attaches the
    // tree when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auxiliary_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuxiliaryCertificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; with sixteen views, the order decides
      // which ID is named when several are missing, e.g. btnCommit before view.
      id = R.id.coilImageOne;
      CoilImageView coilImageOne = ViewBindings.findChildViewById(rootView, id);
      if (coilImageOne == null) {
        break missingId;
      }

      id = R.id.coilImageTwo;
      CoilImageView coilImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (coilImageTwo == null) {
        break missingId;
      }

      id = R.id.etIdOne;
      EditText etIdOne = ViewBindings.findChildViewById(rootView, id);
      if (etIdOne == null) {
        break missingId;
      }

      id = R.id.etIdTwo;
      EditText etIdTwo = ViewBindings.findChildViewById(rootView, id);
      if (etIdTwo == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.lineOne;
      LinearLayout lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      LinearLayout lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.tvFUTipOne;
      TextView tvFUTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFUTipOne == null) {
        break missingId;
      }

      id = R.id.tvFUTipTwo;
      TextView tvFUTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFUTipTwo == null) {
        break missingId;
      }

      id = R.id.tvIdOne;
      TextView tvIdOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIdOne == null) {
        break missingId;
      }

      id = R.id.tvIdTwo;
      TextView tvIdTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTwo == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvNameOne;
      TextView tvNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the fifteen views already found are dropped and
      // nothing is returned.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the argument list must stay aligned with
      // the constructor's parameter order.
      return new FragmentAuxiliaryCertificationBinding((LinearLayout) rootView, btnCommit,
          coilImageOne, coilImageTwo, etIdOne, etIdTwo, lineNoData, lineOne, lineTwo,
          tvFUTipOne, tvFUTipTwo, tvIdOne, tvIdTwo, tvMember, tvNameOne, tvNameTwo, view);
    }
    // id holds the ID of the failed lookup, e.g. R.id.etIdTwo if that view is absent, because the
    // break skips every later assignment; the message then names it in the form
    // package:id/etIdTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
