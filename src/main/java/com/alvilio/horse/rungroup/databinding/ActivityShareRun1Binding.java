/*
 * Binds the activity_share_run1 layout into final fields holding its LinearLayout root and 19
 * child views. Either inflate overload inflates the layout without attaching it, optionally adds
 * it to the parent, and passes the root to bind; bind can also be called on an existing hierarchy.
 * bind checks the 19 ids in field order and returns a binding only when every one is found;
 * otherwise it throws naming the first missing id. The fields never change after construction and
 * all point into the one hierarchy under rootView.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

/**
 * Each instance reaches only views under the root it was bound to, even where field names match
 * those of other bindings.
 */
public final class ActivityShareRun1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final CoilImageView imageMap;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout lineDown;

  @NonNull
  public final LinearLayout lineShareFriend;

  @NonNull
  public final LinearLayout lineShareWechat;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvBuFu;

  @NonNull
  public final TextView tvBuNumber;

  @NonNull
  public final TextView tvBuPin;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvKilocalorie;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPJPS;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns each argument as given without null checks. Argument order matches field order, and
   * since 10 arguments are TextViews a swapped pair would still compile, so direct callers must
   * keep that order.
   */
  public ActivityShareRun1Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull CoilImageView coilImage, @NonNull FrameLayout frameContent, @NonNull CoilImageView imageMap,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout lineDown, @NonNull LinearLayout lineShareFriend,
      @NonNull LinearLayout lineShareWechat, @NonNull TextureMapView mapView, @NonNull TextView tvBuFu, @NonNull TextView tvBuNumber,
      @NonNull TextView tvBuPin, @NonNull TextView tvDistance, @NonNull TextView tvEndTime, @NonNull TextView tvKilocalorie,
      @NonNull TextView tvName, @NonNull TextView tvPJPS, @NonNull TextView tvShareText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.coilImage = coilImage;
    this.frameContent = frameContent;
    this.imageMap = imageMap;
    this.ivQrCode = ivQrCode;
    this.lineDown = lineDown;
    this.lineShareFriend = lineShareFriend;
    this.lineShareWechat = lineShareWechat;
    this.mapView = mapView;
    this.tvBuFu = tvBuFu;
    this.tvBuNumber = tvBuNumber;
    this.tvBuPin = tvBuPin;
    this.tvDistance = tvDistance;
    this.tvEndTime = tvEndTime;
    this.tvKilocalorie = tvKilocalorie;
    this.tvName = tvName;
    this.tvPJPS = tvPJPS;
    this.tvShareText = tvShareText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For instances made by bind this is the same view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShareRun1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareRun1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater returns the layout's root rather than
    // the parent; the parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_share_run1, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareRun1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup. For example,
    // if the first eight views are found but mapView is not, id equals R.id.mapView and the 10
    // later lookups never run.
    missingId: {
      id = R.id.btnCancel;
      // Returns null when no view under rootView has this id; a view of a different class under
      // the id fails with ClassCastException at this assignment instead.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.imageMap;
      CoilImageView imageMap = ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lineDown;
      LinearLayout lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.lineShareFriend;
      LinearLayout lineShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (lineShareFriend == null) {
        break missingId;
      }

      id = R.id.lineShareWechat;
      LinearLayout lineShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (lineShareWechat == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      id = R.id.tvPJPS;
      TextView tvPJPS = ViewBindings.findChildViewById(rootView, id);
      if (tvPJPS == null) {
        break missingId;
      }

      id = R.id.tvShareText;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityShareRun1Binding((LinearLayout) rootView, btnCancel, coilImage, frameContent,
          imageMap, ivQrCode, lineDown, lineShareFriend, lineShareWechat, mapView, tvBuFu,
          tvBuNumber, tvBuPin, tvDistance, tvEndTime, tvKilocalorie, tvName, tvPJPS, tvShareText,
          tvTime);
    }
    // Converts the failed id to its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
