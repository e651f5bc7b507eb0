/*
 * Provides typed references to the views of the fragment_create_run_group layout: a LinearLayout
 * root holding a button, a CoilImageView, a RegexEditText, a plain EditText, two LinearLayouts and
 * two TextViews. Either inflate method inflates the layout and passes the root to bind. bind looks
 * up the eight children one after another and builds the binding only when all of them exist.
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * a single inflated tree.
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
import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.rungroup.R;

public final class FragmentCreateRunGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCreateRunGroup;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final RegexEditText etName;

  @NonNull
  public final EditText etRunGroupIntro;

  @NonNull
  public final LinearLayout lineChooseCity;

  @NonNull
  public final LinearLayout lineJoinType;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvJoinType;

  /**
   * Assigns the views without validation; bind is the only method here that checks each one for
   * null before calling this constructor.
   */
  public FragmentCreateRunGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateRunGroup, @NonNull CoilImageView coilImage,
      @NonNull RegexEditText etName, @NonNull EditText etRunGroupIntro,
      @NonNull LinearLayout lineChooseCity, @NonNull LinearLayout lineJoinType,
      @NonNull TextView tvCityName, @NonNull TextView tvJoinType) {
    this.rootView = rootView;
    this.btnCreateRunGroup = btnCreateRunGroup;
    this.coilImage = coilImage;
    this.etName = etName;
    this.etRunGroupIntro = etRunGroupIntro;
    this.lineChooseCity = lineChooseCity;
    this.lineJoinType = lineJoinType;
    this.tvCityName = tvCityName;
    this.tvJoinType = tvJoinType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCreateRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the inflated LinearLayout itself; attaching during
    // inflation would return the parent instead. The parent is still passed so layout parameters
    // can be generated for it. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_create_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRunGroupBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The eight lookups run in a fixed order, and a break leaves id set to the one that returned
    // null. For example, if tvCityName and tvJoinType are both missing, only tvCityName is
    // reported, because the block exits before tvJoinType is tried.
    missingId: {
      id = R.id.btnCreateRunGroup;
      Button btnCreateRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRunGroup == null) {
        break missingId;
      }

      id = R.id.coilImage;
      // The returned view is cast to the declared type, so a view with this id but a different
      // class throws ClassCastException instead of returning null.
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.etName;
      RegexEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etRunGroupIntro;
      EditText etRunGroupIntro = ViewBindings.findChildViewById(rootView, id);
      if (etRunGroupIntro == null) {
        break missingId;
      }

      id = R.id.lineChooseCity;
      LinearLayout lineChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (lineChooseCity == null) {
        break missingId;
      }

      id = R.id.lineJoinType;
      LinearLayout lineJoinType = ViewBindings.findChildViewById(rootView, id);
      if (lineJoinType == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvJoinType;
      TextView tvJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException for any
      // other type.
      return new FragmentCreateRunGroupBinding((LinearLayout) rootView, btnCreateRunGroup,
          coilImage, etName, etRunGroupIntro, lineChooseCity, lineJoinType, tvCityName, tvJoinType);
    }
    // Runs only after a break; getResourceName turns the stored id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
