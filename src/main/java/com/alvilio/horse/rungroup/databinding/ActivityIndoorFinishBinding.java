/*
 * Binds the views of the activity_indoor_finish layout to typed fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or passes an already inflated root to bind. bind looks up
 * each required child by its resource id and builds the binding only if every one is found. The
 * first absent view stops the lookups and raises a NullPointerException naming that id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class ActivityIndoorFinishBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot. bind obtains it by casting the root it
   * receives, so that root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each view field from here on holds a descendant of rootView found by bind, and none is null
   * once the constructor has run.
   */
  @NonNull
  public final CoilImageView backCoilImage;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final CoilImageView coilImageCer;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RelativeLayout relayoutBSTip;

  @NonNull
  public final TextView tvBuFu;

  @NonNull
  public final TextView tvBuNumber;

  @NonNull
  public final TextView tvBuPin;

  @NonNull
  public final TextView tvCheckCer;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGameMileageCer;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameCer;

  @NonNull
  public final TextView tvGameSpendTimeCer;

  @NonNull
  public final TextView tvKilocalorie;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCer;

  @NonNull
  public final TextView tvPJPS;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores the views. The existence checks happen in bind, so calling this constructor
   * directly skips them.
   */
  public ActivityIndoorFinishBinding(@NonNull FrameLayout rootView,
      @NonNull CoilImageView backCoilImage, @NonNull Button btnBack, @NonNull Button btnShare,
      @NonNull CoilImageView coilImage, @NonNull CoilImageView coilImageCer,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout relayoutBSTip,
      @NonNull TextView tvBuFu, @NonNull TextView tvBuNumber, @NonNull TextView tvBuPin,
      @NonNull TextView tvCheckCer, @NonNull TextView tvDistance, @NonNull TextView tvEndTime,
      @NonNull TextView tvGameMileageCer, @NonNull TextView tvGameName,
      @NonNull TextView tvGameNameCer, @NonNull TextView tvGameSpendTimeCer,
      @NonNull TextView tvKilocalorie, @NonNull TextView tvName, @NonNull TextView tvNameCer,
      @NonNull TextView tvPJPS, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backCoilImage = backCoilImage;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.coilImage = coilImage;
    this.coilImageCer = coilImageCer;
    this.frameContent = frameContent;
    this.relayoutBSTip = relayoutBSTip;
    this.tvBuFu = tvBuFu;
    this.tvBuNumber = tvBuNumber;
    this.tvBuPin = tvBuPin;
    this.tvCheckCer = tvCheckCer;
    this.tvDistance = tvDistance;
    this.tvEndTime = tvEndTime;
    this.tvGameMileageCer = tvGameMileageCer;
    this.tvGameName = tvGameName;
    this.tvGameNameCer = tvGameNameCer;
    this.tvGameSpendTimeCer = tvGameSpendTimeCer;
    this.tvKilocalorie = tvKilocalorie;
    this.tvName = tvName;
    this.tvNameCer = tvNameCer;
    this.tvPJPS = tvPJPS;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndoorFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndoorFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards. This way bind
    // receives the inflated root itself rather than the parent, which inflate returns when it
    // attaches, while a non-null parent still supplies layout params. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_indoor_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndoorFinishBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Views are checked in this fixed order, and the block is left at the first null. When several
    // are absent, only the earliest is reported, for example backCoilImage rather than btnBack.
    missingId: {
      id = R.id.backCoilImage;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; that null triggers the break.
      CoilImageView backCoilImage = ViewBindings.findChildViewById(rootView, id);
      if (backCoilImage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.coilImageCer;
      CoilImageView coilImageCer = ViewBindings.findChildViewById(rootView, id);
      if (coilImageCer == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.relayoutBSTip;
      RelativeLayout relayoutBSTip = ViewBindings.findChildViewById(rootView, id);
      if (relayoutBSTip == null) {
        break missingId;
      }

      id = R.id.tvBuFu;
      TextView tvBuFu = ViewBindings.findChildViewById(rootView, id);
      if (tvBuFu == null) {
        break missingId;
      }

      id = R.id.tvBuNumber;
      TextView tvBuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuNumber == null) {
        break missingId;
      }

      id = R.id.tvBuPin;
      TextView tvBuPin = ViewBindings.findChildViewById(rootView, id);
      if (tvBuPin == null) {
        break missingId;
      }

      id = R.id.tvCheckCer;
      TextView tvCheckCer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCer == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGameMileageCer;
      TextView tvGameMileageCer = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMileageCer == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameNameCer;
      TextView tvGameNameCer = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameCer == null) {
        break missingId;
      }

      id = R.id.tvGameSpendTimeCer;
      TextView tvGameSpendTimeCer = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSpendTimeCer == null) {
        break missingId;
      }

      id = R.id.tvKilocalorie;
      TextView tvKilocalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvKilocalorie == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameCer;
      TextView tvNameCer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCer == null) {
        break missingId;
      }

      id = R.id.tvPJPS;
      TextView tvPJPS = ViewBindings.findChildViewById(rootView, id);
      if (tvPJPS == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityIndoorFinishBinding((FrameLayout) rootView, backCoilImage, btnBack,
          btnShare, coilImage, coilImageCer, frameContent, relayoutBSTip, tvBuFu, tvBuNumber,
          tvBuPin, tvCheckCer, tvDistance, tvEndTime, tvGameMileageCer, tvGameName, tvGameNameCer,
          tvGameSpendTimeCer, tvKilocalorie, tvName, tvNameCer, tvPJPS, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
