/*
 * Inflates the run-sharing layout and gathers its LinearLayout root and nineteen child views into
 * final fields, so a screen reads each view through one typed object instead of repeated lookups.
 * Both inflate overloads end in bind. bind resolves the child ids in a fixed order and builds a
 * binding only when all nineteen lookups succeed. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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
 * 跑步分享界面
 */
public final class ActivityShareRunBinding implements ViewBinding {
  /**
   * This is the same view object that bind received. The layout's top element must be a
   * LinearLayout, or the cast in bind throws ClassCastException.
   */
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

  /**
   * The layout's view with this id must be this map class or a subclass, because bind assigns the
   * lookup result to this type.
   */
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
   * Stores the views as given and checks none of them. Only bind guarantees that every argument
   * was actually found in the tree, so a direct caller must supply non-null views itself.
   */
  public ActivityShareRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull CoilImageView coilImage, @NonNull FrameLayout frameContent,
      @NonNull CoilImageView imageMap, @NonNull ImageView ivQrCode, @NonNull LinearLayout lineDown,
      @NonNull LinearLayout lineShareFriend, @NonNull LinearLayout lineShareWechat,
      @NonNull TextureMapView mapView, @NonNull TextView tvBuFu, @NonNull TextView tvBuNumber,
      @NonNull TextView tvBuPin, @NonNull TextView tvDistance, @NonNull TextView tvEndTime,
      @NonNull TextView tvKilocalorie, @NonNull TextView tvName, @NonNull TextView tvPJPS,
      @NonNull TextView tvShareText, @NonNull TextView tvTime) {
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
    return rootView;
  }

  @NonNull
  public static ActivityShareRunBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams. The view
    // is left unattached, so whoever adds it later supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The inflater still builds LayoutParams
    // from that parent, but it returns the layout root rather than the parent, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_share_run, parent, false);
    // A true attachToParent requires a non-null parent. The view is added only after inflation, so
    // its params are already set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareRunBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a null result leaves id holding that view's id.
    // For example, if tvDistance is absent while the twelve views before it exist, id is
    // R.id.tvDistance at the break. Assigning id after the lookup would report the previous view
    // instead.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and returns null when no view has this id.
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

      // This line is reached only after all nineteen lookups succeed. The root cast happens here,
      // after the child checks.
      return new ActivityShareRunBinding((LinearLayout) rootView, btnCancel, coilImage,
          frameContent, imageMap, ivQrCode, lineDown, lineShareFriend, lineShareWechat, mapView,
          tvBuFu, tvBuNumber, tvBuPin, tvDistance, tvEndTime, tvKilocalorie, tvName, tvPJPS,
          tvShareText, tvTime);
    }
    // getResourceName turns the numeric id into package:id/name text, so the message ends in the
    // missing view's name, such as id/tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
