/*
 * Wraps the fragment_his_achievements layout so callers reach its two RecyclerViews and eight
 * TextViews through typed final fields instead of repeated id lookups. Callers either inflate the
 * layout, which hands the new tree to bind, or call bind on a tree they already inflated. bind
 * resolves every view up front and fails with one exception naming the first absent id, so a
 * constructed instance never holds a null field. The instance keeps no other state; its fields
 * point into the one view tree it was bound to.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentHisAchievementsBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the View passed to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cerRecyclerView;

  @NonNull
  public final RecyclerView medalRecyclerView;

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
   * Stores the given references as they are; bind is the path that checks none is null before
   * calling this.
   */
  public FragmentHisAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cerRecyclerView, @NonNull RecyclerView medalRecyclerView,
      @NonNull TextView tvBm, @NonNull TextView tvCheckMore, @NonNull TextView tvCheckMoreCer,
      @NonNull TextView tvCheckMoreMedal, @NonNull TextView tvPJPS, @NonNull TextView tvQM,
      @NonNull TextView tvTotalLC, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.cerRecyclerView = cerRecyclerView;
    this.medalRecyclerView = medalRecyclerView;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static FragmentHisAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHisAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards lets parent still supply layout
    // params while attachment is decided only by attachToParent; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_his_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHisAchievementsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that was missing;
    // with both tvQM and tvTotalTime absent the message names tvQM, since it is checked first.
    missingId: {
      id = R.id.cerRecyclerView;
      RecyclerView cerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cerRecyclerView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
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

      return new FragmentHisAchievementsBinding((LinearLayout) rootView, cerRecyclerView,
          medalRecyclerView, tvBm, tvCheckMore, tvCheckMoreCer, tvCheckMoreMedal, tvPJPS, tvQM,
          tvTotalLC, tvTotalTime);
    }
    // getResourceName turns the integer id into its resource name, so the message shows a layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
