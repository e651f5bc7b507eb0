/*
 * Holds typed references to the views of the my-achievements layout: a LinearLayout root holding
 * seven CoilImageView images and eight TextViews. Both inflate overloads end in bind, which looks
 * up every view by id and passes them all to the constructor. bind only builds a binding after
 * each of the fifteen lookups has returned a view. The fields are final and set once, so callers
 * always reach the views found at bind time, and getRoot hands back the root for a fragment to
 * display.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentMyAchievementsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The seven image fields are matched to ids of the same name; bind looks them up in the order
   * the constructor takes them.
   */
  @NonNull
  public final CoilImageView coilImageCerOne;

  @NonNull
  public final CoilImageView coilImageCerThree;

  @NonNull
  public final CoilImageView coilImageCerTwo;

  @NonNull
  public final CoilImageView medalFour;

  @NonNull
  public final CoilImageView medalOne;

  @NonNull
  public final CoilImageView medalThree;

  @NonNull
  public final CoilImageView medalTwo;

  /**
   * The eight text fields follow the images in both the constructor and the lookup order in bind.
   */
  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvCheckMoreCer;

  @NonNull
  public final TextView tvCheckMoreMedal;

  @NonNull
  public final TextView tvPJPS;

  @NonNull
  public final TextView tvQM;

  @NonNull
  public final TextView tvTotalLC;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Stores the references without checking them; the NonNull marks are annotations and are not
   * enforced at runtime, so bind is the path that guarantees non-null views.
   */
  public FragmentMyAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImageCerOne, @NonNull CoilImageView coilImageCerThree,
      @NonNull CoilImageView coilImageCerTwo, @NonNull CoilImageView medalFour,
      @NonNull CoilImageView medalOne, @NonNull CoilImageView medalThree,
      @NonNull CoilImageView medalTwo, @NonNull TextView tvBm, @NonNull TextView tvCheckMore,
      @NonNull TextView tvCheckMoreCer, @NonNull TextView tvCheckMoreMedal,
      @NonNull TextView tvPJPS, @NonNull TextView tvQM, @NonNull TextView tvTotalLC,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.coilImageCerOne = coilImageCerOne;
    this.coilImageCerThree = coilImageCerThree;
    this.coilImageCerTwo = coilImageCerTwo;
    this.medalFour = medalFour;
    this.medalOne = medalOne;
    this.medalThree = medalThree;
    this.medalTwo = medalTwo;
    this.tvBm = tvBm;
    this.tvCheckMore = tvCheckMore;
    this.tvCheckMoreCer = tvCheckMoreCer;
    this.tvCheckMoreMedal = tvCheckMoreMedal;
    this.tvPJPS = tvPJPS;
    this.tvQM = tvQM;
    this.tvTotalLC = tvTotalLC;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout params from any container, which suits
    // a view whose caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the new root and bind would then search the wrong view; the
    // parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_my_achievements, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAchievementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first failure. For example, if both
    // medalOne and tvQM are absent, the block breaks at medalOne, the fifth lookup, and tvQM is
    // never searched.
    missingId: {
      id = R.id.coilImageCerOne;
      // The generic result is checked against CoilImageView on assignment, so a view with this id
      // but another type throws ClassCastException rather than reaching the null check.
      CoilImageView coilImageCerOne = ViewBindings.findChildViewById(rootView, id);
      if (coilImageCerOne == null) {
        break missingId;
      }

      id = R.id.coilImageCerThree;
      CoilImageView coilImageCerThree = ViewBindings.findChildViewById(rootView, id);
      if (coilImageCerThree == null) {
        break missingId;
      }

      id = R.id.coilImageCerTwo;
      CoilImageView coilImageCerTwo = ViewBindings.findChildViewById(rootView, id);
      if (coilImageCerTwo == null) {
        break missingId;
      }

      id = R.id.medalFour;
      CoilImageView medalFour = ViewBindings.findChildViewById(rootView, id);
      if (medalFour == null) {
        break missingId;
      }

      id = R.id.medalOne;
      CoilImageView medalOne = ViewBindings.findChildViewById(rootView, id);
      if (medalOne == null) {
        break missingId;
      }

      id = R.id.medalThree;
      CoilImageView medalThree = ViewBindings.findChildViewById(rootView, id);
      if (medalThree == null) {
        break missingId;
      }

      id = R.id.medalTwo;
      CoilImageView medalTwo = ViewBindings.findChildViewById(rootView, id);
      if (medalTwo == null) {
        break missingId;
      }

      id = R.id.tvBm;
      TextView tvBm = ViewBindings.findChildViewById(rootView, id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tvCheckMore;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tvCheckMoreCer;
      TextView tvCheckMoreCer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMoreCer == null) {
        break missingId;
      }

      id = R.id.tvCheckMoreMedal;
      TextView tvCheckMoreMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMoreMedal == null) {
        break missingId;
      }

      id = R.id.tvPJPS;
      TextView tvPJPS = ViewBindings.findChildViewById(rootView, id);
      if (tvPJPS == null) {
        break missingId;
      }

      id = R.id.tvQM;
      TextView tvQM = ViewBindings.findChildViewById(rootView, id);
      if (tvQM == null) {
        break missingId;
      }

      id = R.id.tvTotalLC;
      TextView tvTotalLC = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLC == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentMyAchievementsBinding((LinearLayout) rootView, coilImageCerOne,
          coilImageCerThree, coilImageCerTwo, medalFour, medalOne, medalThree, medalTwo, tvBm,
          tvCheckMore, tvCheckMoreCer, tvCheckMoreMedal, tvPJPS, tvQM, tvTotalLC, tvTotalTime);
    }
    // getResourceName returns the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/tvQM".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
