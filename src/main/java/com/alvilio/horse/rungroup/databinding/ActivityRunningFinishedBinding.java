/*
 * Binds the activity_running_finished layout into one object that holds its root and 28 child
 * views in final fields for typed access. Callers use either inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a view that already holds the
 * layout. bind looks up every child id in a fixed order. It either builds the object with all 28
 * views or throws naming the first id it could not find, so a returned instance never holds a
 * missing view. The fields are assigned once in the constructor and never change, and getRoot
 * returns the same FrameLayout that bind received.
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
 * Holds references only and creates no views, so every field points into the hierarchy rooted at
 * rootView.
 */
public final class ActivityRunningFinishedBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout and stores it here, so this is the exact root
   * that bind was given.
   */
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

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relayoutBSTip;

  @NonNull
  public final TextView tvBuFu;

  @NonNull
  public final TextView tvBuNumber;

  @NonNull
  public final TextView tvBuPin;

  /**
   * Despite its prefix this is held as an ImageButton; the lookup in bind assigns to that type, so
   * a view of another class under this id fails there with ClassCastException.
   */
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

  public ActivityRunningFinishedBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnShare, @NonNull CoilImageView coilImage, @NonNull CoilImageView coilImageCer,
      @NonNull CoilImageView coilMedal, @NonNull FrameLayout frameCheckMedal, @NonNull FrameLayout frameContent,
      @NonNull TextureMapView mapView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relayoutBSTip,
      @NonNull TextView tvBuFu, @NonNull TextView tvBuNumber, @NonNull TextView tvBuPin, @NonNull ImageButton tvCancel,
      @NonNull TextView tvCheckCer, @NonNull TextView tvDistance, @NonNull TextView tvEndTime, @NonNull TextView tvGameMileageCer,
      @NonNull TextView tvGameName, @NonNull TextView tvGameNameCer, @NonNull TextView tvGameSpendTimeCer, @NonNull TextView tvKilocalorie,
      @NonNull TextView tvMedalName, @NonNull TextView tvMedalName1, @NonNull TextView tvName, @NonNull TextView tvNameCer,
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
    return rootView;
  }

  @NonNull
  public static ActivityRunningFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, because
    // LayoutInflater returns the parent rather than the layout's root when it attaches, and bind
    // needs the root. Passing parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.activity_running_finished, parent, false);
    // Attaching is done here by hand instead; with attachToParent true and a null parent this
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningFinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed. For example, if btnBack and btnShare are found but
    // coilImage is not, id is R.id.coilImage at the break, the remaining 25 lookups never run, and
    // the exception names coilImage.
    missingId: {
      id = R.id.btnBack;
      // Returns null when no view below rootView has this id; the result type is taken from the
      // variable, so a view of another class under the id fails with ClassCastException before
      // reaching the null check.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the layout's root must be a FrameLayout or
      // this cast throws ClassCastException.
      return new ActivityRunningFinishedBinding((FrameLayout) rootView, btnBack, btnShare,
          coilImage, coilImageCer, coilMedal, frameCheckMedal, frameContent, mapView, recyclerView,
          relayoutBSTip, tvBuFu, tvBuNumber, tvBuPin, tvCancel, tvCheckCer, tvDistance, tvEndTime,
          tvGameMileageCer, tvGameName, tvGameNameCer, tvGameSpendTimeCer, tvKilocalorie,
          tvMedalName, tvMedalName1, tvName, tvNameCer, tvPJPS, tvTime);
    }
    // getResourceName turns the failing id into its full resource name in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
