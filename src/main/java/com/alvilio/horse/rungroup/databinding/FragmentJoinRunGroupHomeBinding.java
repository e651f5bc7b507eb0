/*
 * Holds the views of the fragment_join_run_group_home layout: a FrameLayout root, a CoilImageView,
 * the lineNotice LinearLayout, a MagicIndicator, three TextViews and a ViewPager2. Either inflate
 * overload creates the tree and passes it to bind. bind resolves the seven children in a fixed
 * order and builds the binding only when all of them are present. The fields are final, so an
 * instance keeps referring to the same views for its whole life.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentJoinRunGroupHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final LinearLayout lineNotice;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAddTZInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the root and the seven children directly and does no lookups of its own, so a caller
   * that skips bind must supply matching views.
   */
  public FragmentJoinRunGroupHomeBinding(@NonNull FrameLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull LinearLayout lineNotice,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvAddTZInfo,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.lineNotice = lineNotice;
    this.magicIndicator = magicIndicator;
    this.tvAddTZInfo = tvAddTZInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinRunGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinRunGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_join_run_group_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinRunGroupHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first absent view. With coilImage and lineNotice found but
    // magic_indicator absent, id is left at R.id.magic_indicator and the error names that
    // resource, while the four later ids are never searched.
    missingId: {
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.lineNotice;
      LinearLayout lineNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineNotice == null) {
        break missingId;
      }

      // The field is magicIndicator but the id searched is magic_indicator, just as viewPager is
      // found under viewpager2; a rename in the layout has to match these ids, not the field
      // names.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvAddTZInfo;
      TextView tvAddTZInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTZInfo == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentJoinRunGroupHomeBinding((FrameLayout) rootView, coilImage, lineNotice,
          magicIndicator, tvAddTZInfo, tvId, tvName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
