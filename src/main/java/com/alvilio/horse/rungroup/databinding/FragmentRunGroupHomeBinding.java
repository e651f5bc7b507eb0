/*
 * Binds the fragment_run_group_home layout, whose root is a FrameLayout holding two buttons, an
 * image view, two LinearLayout rows, a MagicIndicator, eight TextViews and a ViewPager2. inflate
 * creates the tree and passes its root to bind. bind looks up the fifteen children one after
 * another and only then calls the constructor, so a returned binding never holds a null field. A
 * lookup that comes back null ends the search at once and becomes a NullPointerException naming
 * that id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentRunGroupHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnInviteFriends;

  @NonNull
  public final Button btnJoinRunGroup;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final LinearLayout lineNotice;

  @NonNull
  public final LinearLayout lineTJ;

  /**
   * Filled from the view with id R.id.magic_indicator; the id uses underscores while the field
   * name is camel case.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvForeman;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPKSuccessCount;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTJ;

  @NonNull
  public final ViewPager2 viewpager2;

  public FragmentRunGroupHomeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnInviteFriends, @NonNull Button btnJoinRunGroup,
      @NonNull CoilImageView coilImage, @NonNull LinearLayout lineNotice,
      @NonNull LinearLayout lineTJ, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvCity,
      @NonNull TextView tvForeman, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvNotice, @NonNull TextView tvPKSuccessCount, @NonNull TextView tvPeople,
      @NonNull TextView tvTJ, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnInviteFriends = btnInviteFriends;
    this.btnJoinRunGroup = btnJoinRunGroup;
    this.coilImage = coilImage;
    this.lineNotice = lineNotice;
    this.lineTJ = lineTJ;
    this.magicIndicator = magicIndicator;
    this.tvCity = tvCity;
    this.tvForeman = tvForeman;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvPKSuccessCount = tvPKSuccessCount;
    this.tvPeople = tvPeople;
    this.tvTJ = tvTJ;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // getRoot is narrowed to FrameLayout here, so callers get the root's real type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentRunGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML have no parent type to build
    // params for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false makes inflate return the inflated FrameLayout
    // root rather than the parent, which is what bind needs. The separate addView then attaches
    // the root on request and would fail on a null parent.
    View root = inflater.inflate(R.layout.fragment_run_group_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunGroupHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // There are fifteen lookups in a fixed order. If, say, btnInviteFriends and tvTJ are both
    // missing, only R.id.btnInviteFriends is reported, because the first break skips the rest.
    missingId: {
      id = R.id.btnInviteFriends;
      Button btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.btnJoinRunGroup;
      Button btnJoinRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinRunGroup == null) {
        break missingId;
      }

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

      id = R.id.lineTJ;
      LinearLayout lineTJ = ViewBindings.findChildViewById(rootView, id);
      if (lineTJ == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvForeman;
      TextView tvForeman = ViewBindings.findChildViewById(rootView, id);
      if (tvForeman == null) {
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

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPKSuccessCount;
      TextView tvPKSuccessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPKSuccessCount == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvTJ;
      TextView tvTJ = ViewBindings.findChildViewById(rootView, id);
      if (tvTJ == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentRunGroupHomeBinding((FrameLayout) rootView, btnInviteFriends,
          btnJoinRunGroup, coilImage, lineNotice, lineTJ, magicIndicator, tvCity, tvForeman, tvId,
          tvName, tvNotice, tvPKSuccessCount, tvPeople, tvTJ, viewpager2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
