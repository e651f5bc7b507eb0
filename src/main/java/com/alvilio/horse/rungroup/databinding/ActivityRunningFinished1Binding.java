/*
 * Collects typed references to the views of the activity_running_finished1 layout so calling code
 * can fill them without its own lookups. These include a map view from the com.amap.api.maps
 * package, a RecyclerView and three CoilImageView instances. The two inflate methods create the
 * tree from that layout and hand it to bind, which can also be used on a tree inflated elsewhere.
 * bind checks the IDs one after another. It returns a fully populated instance or throws on the
 * first ID not found. The only state is the view references, which are final and fixed at
 * construction.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * getRoot narrows the return type to FrameLayout, and bind guarantees that type by casting the
 * root it receives.
 */
public final class ActivityRunningFinished1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final CoilImageView coilImageCer;

  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameCheckMedal;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Only the reference is kept; nothing here forwards lifecycle calls to the map or configures it,
   * so that work falls to whatever code owns this binding.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * relayoutBSTip, tvGameName and tvTime share names with fields of the outdoor-running binding.
   * Each uses one constant from the same R class, but every lookup is scoped to the root passed to
   * bind, so the same ID resolves separately in each layout.
   */
  @NonNull
  public final RelativeLayout relayoutBSTip;

  @NonNull
  public final TextView tvBuFu;

  @NonNull
  public final TextView tvBuNumber;

  @NonNull
  public final TextView tvBuPin;

  @NonNull
  public final ImageButton tvCancel;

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
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalName1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCer;

  @NonNull
  public final TextView tvPJPS;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores its arguments without checking them; non-null values are ensured only when bind is the
   * caller. The parameters are positional, and seventeen of them are TextViews, so the argument
   * order at the call in bind must match this list or views end up in the wrong fields.
   */
  public ActivityRunningFinished1Binding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnShare, @NonNull CoilImageView coilImage,
      @NonNull CoilImageView coilImageCer, @NonNull CoilImageView coilMedal,
      @NonNull FrameLayout frameCheckMedal, @NonNull FrameLayout frameContent,
      @NonNull TextureMapView mapView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relayoutBSTip, @NonNull TextView tvBuFu, @NonNull TextView tvBuNumber,
      @NonNull TextView tvBuPin, @NonNull ImageButton tvCancel, @NonNull TextView tvCheckCer,
      @NonNull TextView tvDistance, @NonNull TextView tvEndTime,
      @NonNull TextView tvGameMileageCer, @NonNull TextView tvGameName,
      @NonNull TextView tvGameNameCer, @NonNull TextView tvGameSpendTimeCer,
      @NonNull TextView tvKilocalorie, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalName1, @NonNull TextView tvName, @NonNull TextView tvNameCer,
      @NonNull TextView tvPJPS, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.coilImage = coilImage;
    this.coilImageCer = coilImageCer;
    this.coilMedal = coilMedal;
    this.frameCheckMedal = frameCheckMedal;
    this.frameContent = frameContent;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.relayoutBSTip = relayoutBSTip;
    this.tvBuFu = tvBuFu;
    this.tvBuNumber = tvBuNumber;
    this.tvBuPin = tvBuPin;
    this.tvCancel = tvCancel;
    this.tvCheckCer = tvCheckCer;
    this.tvDistance = tvDistance;
    this.tvEndTime = tvEndTime;
    this.tvGameMileageCer = tvGameMileageCer;
    this.tvGameName = tvGameName;
    this.tvGameNameCer = tvGameNameCer;
    this.tvGameSpendTimeCer = tvGameSpendTimeCer;
    this.tvKilocalorie = tvKilocalorie;
    this.tvMedalName = tvMedalName;
    this.tvMedalName1 = tvMedalName1;
    this.tvName = tvName;
    this.tvNameCer = tvNameCer;
    this.tvPJPS = tvPJPS;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root handed to bind, not a view looked up under it.
    return rootView;
  }

  @NonNull
  public static ActivityRunningFinished1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent; the code that later adds it to a window or group provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningFinished1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search and cast the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_running_finished1, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing ID fails here even after the
    // root has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRunningFinished1Binding bind(@NonNull View rootView) {
    // Kept outside the block so its last value names the lookup that broke out.
    int id;
    // The block runs the lookups in declaration order and exits at the first null; a layout
    // missing both btnShare and tvTime reports only btnShare.
    missingId: {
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

      id = R.id.coilMedal;
      CoilImageView coilMedal = ViewBindings.findChildViewById(rootView, id);
      if (coilMedal == null) {
        break missingId;
      }

      id = R.id.frameCheckMedal;
      FrameLayout frameCheckMedal = ViewBindings.findChildViewById(rootView, id);
      if (frameCheckMedal == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById is generic, so the type is checked only by the cast at this assignment:
      // a view with this ID but another class throws ClassCastException, not the missing-ID
      // message.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvCancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvMedalName1;
      TextView tvMedalName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName1 == null) {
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

      // Last of 28 lookups; the return below is reached only when all 28 found a view.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityRunningFinished1Binding((FrameLayout) rootView, btnBack, btnShare,
          coilImage, coilImageCer, coilMedal, frameCheckMedal, frameContent, mapView, recyclerView,
          relayoutBSTip, tvBuFu, tvBuNumber, tvBuPin, tvCancel, tvCheckCer, tvDistance, tvEndTime,
          tvGameMileageCer, tvGameName, tvGameNameCer, tvGameSpendTimeCer, tvKilocalorie,
          tvMedalName, tvMedalName1, tvName, tvNameCer, tvPJPS, tvTime);
    }
    // Converts the numeric ID to its "package:id/entry" name for the message, e.g. ending in
    // "id/tvPJPS" when that lookup failed; an unknown ID makes this call throw
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures of bind surface as NullPointerException, so callers catching bind errors must
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
