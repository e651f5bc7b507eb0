/*
 * Holds direct, typed references to the views of the fragment_ranking layout so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a root that is already inflated. bind finds
 * each required child by ID in a fixed order and stops at the first one it cannot find. Every view
 * is a final field set once by the constructor, and getRoot returns the LinearLayout at the top of
 * the layout.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView;
import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts whatever root it receives to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linFirst;

  @NonNull
  public final LinearLayout linSencond;

  @NonNull
  public final LinearLayout linThird;

  @NonNull
  public final LinearLayout lineSB;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddressOne;

  @NonNull
  public final TextView tvAddressThird;

  @NonNull
  public final TextView tvAddressTwo;

  @NonNull
  public final TextView tvBM;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvNoDataOne;

  @NonNull
  public final TextView tvNoDataThird;

  @NonNull
  public final TextView tvNoDataTwo;

  @NonNull
  public final TextView tvPL;

  @NonNull
  public final TextView tvPickDate;

  @NonNull
  public final TextView tvQM;

  @NonNull
  public final TextView tvSB;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeThird;

  @NonNull
  public final TextView tvTimeTwo;

  @NonNull
  public final TextView tvYurCJ;

  /**
   * Stores the given views as they are without checking them; going through bind is what
   * guarantees each argument is non-null before this runs.
   */
  public FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ImageView ivNoData, @NonNull LinearLayout linFirst, @NonNull LinearLayout linSencond,
      @NonNull LinearLayout linThird, @NonNull LinearLayout lineSB,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAddressOne, @NonNull TextView tvAddressThird,
      @NonNull TextView tvAddressTwo, @NonNull TextView tvBM, @NonNull TextView tvNameOne,
      @NonNull TextView tvNameThird, @NonNull TextView tvNameTwo, @NonNull TextView tvNoDataOne,
      @NonNull TextView tvNoDataThird, @NonNull TextView tvNoDataTwo, @NonNull TextView tvPL,
      @NonNull TextView tvPickDate, @NonNull TextView tvQM, @NonNull TextView tvSB,
      @NonNull TextView tvTimeOne, @NonNull TextView tvTimeThird, @NonNull TextView tvTimeTwo,
      @NonNull TextView tvYurCJ) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivNoData = ivNoData;
    this.linFirst = linFirst;
    this.linSencond = linSencond;
    this.linThird = linThird;
    this.lineSB = lineSB;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvAddressOne = tvAddressOne;
    this.tvAddressThird = tvAddressThird;
    this.tvAddressTwo = tvAddressTwo;
    this.tvBM = tvBM;
    this.tvNameOne = tvNameOne;
    this.tvNameThird = tvNameThird;
    this.tvNameTwo = tvNameTwo;
    this.tvNoDataOne = tvNoDataOne;
    this.tvNoDataThird = tvNoDataThird;
    this.tvNoDataTwo = tvNoDataTwo;
    this.tvPL = tvPL;
    this.tvPickDate = tvPickDate;
    this.tvQM = tvQM;
    this.tvSB = tvSB;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeThird = tvTimeThird;
    this.tvTimeTwo = tvTimeTwo;
    this.tvYurCJ = tvYurCJ;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the inflated root itself rather than the parent; the
    // parent, when present, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    // Attaches by hand after inflation; passing true requires a non-null parent, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a missing view throws here too, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks the children in declaration order, from btnCommit through tvYurCJ, and returns only
   * when all twenty-six are found.
   */
  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.linFirst;
      // linFirst, linSencond and linThird are three separate IDs, and each must exist in the
      // layout; a view's visibility does not affect whether it is found.
      LinearLayout linFirst = ViewBindings.findChildViewById(rootView, id);
      if (linFirst == null) {
        break missingId;
      }

      id = R.id.linSencond;
      LinearLayout linSencond = ViewBindings.findChildViewById(rootView, id);
      if (linSencond == null) {
        break missingId;
      }

      id = R.id.linThird;
      LinearLayout linThird = ViewBindings.findChildViewById(rootView, id);
      if (linThird == null) {
        break missingId;
      }

      id = R.id.lineSB;
      LinearLayout lineSB = ViewBindings.findChildViewById(rootView, id);
      if (lineSB == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared local type fixes the generic return of findChildViewById, so a view with this
      // ID but of another class fails with ClassCastException instead of reaching the null check.
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvAddressOne;
      TextView tvAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOne == null) {
        break missingId;
      }

      id = R.id.tvAddressThird;
      TextView tvAddressThird = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressThird == null) {
        break missingId;
      }

      id = R.id.tvAddressTwo;
      TextView tvAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTwo == null) {
        break missingId;
      }

      // Example: if tvBM and tvPL are both absent, the block breaks here with id equal to
      // R.id.tvBM, and tvPL is never looked up, so the error names only tvBM.
      id = R.id.tvBM;
      TextView tvBM = ViewBindings.findChildViewById(rootView, id);
      if (tvBM == null) {
        break missingId;
      }

      id = R.id.tvNameOne;
      TextView tvNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tvNoDataOne;
      TextView tvNoDataOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataOne == null) {
        break missingId;
      }

      id = R.id.tvNoDataThird;
      TextView tvNoDataThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataThird == null) {
        break missingId;
      }

      id = R.id.tvNoDataTwo;
      TextView tvNoDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTwo == null) {
        break missingId;
      }

      id = R.id.tvPL;
      TextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      id = R.id.tvPickDate;
      TextView tvPickDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDate == null) {
        break missingId;
      }

      id = R.id.tvQM;
      TextView tvQM = ViewBindings.findChildViewById(rootView, id);
      if (tvQM == null) {
        break missingId;
      }

      id = R.id.tvSB;
      TextView tvSB = ViewBindings.findChildViewById(rootView, id);
      if (tvSB == null) {
        break missingId;
      }

      id = R.id.tvTimeOne;
      TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tvTimeThird;
      TextView tvTimeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThird == null) {
        break missingId;
      }

      id = R.id.tvTimeTwo;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      id = R.id.tvYurCJ;
      TextView tvYurCJ = ViewBindings.findChildViewById(rootView, id);
      if (tvYurCJ == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root a
      // caller passes in is not a LinearLayout.
      return new FragmentRankingBinding((LinearLayout) rootView, btnCommit, ivNoData, linFirst,
          linSencond, linThird, lineSB, recyclerView, smartRefresh, tvAddressOne, tvAddressThird,
          tvAddressTwo, tvBM, tvNameOne, tvNameThird, tvNameTwo, tvNoDataOne, tvNoDataThird,
          tvNoDataTwo, tvPL, tvPickDate, tvQM, tvSB, tvTimeOne, tvTimeThird, tvTimeTwo, tvYurCJ);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/tvYurCJ when that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole binding fails rather than being built with a null field, which keeps the @NonNull
    // promise on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
