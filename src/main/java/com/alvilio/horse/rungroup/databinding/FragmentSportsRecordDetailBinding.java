/*
 * Binds the fragment_sports_record_detail layout: a root FrameLayout, two buttons, three
 * CoilImageView instances, a RelativeLayout and eleven text views. inflate produces the tree and
 * bind resolves all seventeen children one after another. A single absent id aborts the whole
 * binding with an exception naming that id, so bind never returns a partly filled binding. The
 * constructor only copies its arguments into final public fields, which callers read directly.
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

public final class FragmentSportsRecordDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so after inflate it is the same object the
   * inflater produced.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button shareButton;

  /**
   * coverImage, headImage and indoorImage share one type but come from the separate ids coilImage,
   * coilImageHead and coilImageIndoor, matched to fields only by the assignments in bind.
   */
  @NonNull
  public final CoilImageView coverImage;

  @NonNull
  public final CoilImageView headImage;

  @NonNull
  public final CoilImageView indoorImage;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView buFuText;

  @NonNull
  public final TextView buNumberText;

  @NonNull
  public final TextView buPinText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView kilocalorieText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pjpsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipNameText;

  /**
   * Argument order must match the call in bind, because many parameters share a type, so a swap
   * would still compile but store the wrong view in a field.
   */
  public FragmentSportsRecordDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Button backButton, @NonNull Button shareButton, @NonNull CoilImageView coverImage,
      @NonNull CoilImageView headImage, @NonNull CoilImageView indoorImage,
      @NonNull RelativeLayout tipLayout, @NonNull TextView buFuText,
      @NonNull TextView buNumberText, @NonNull TextView buPinText, @NonNull TextView distanceText,
      @NonNull TextView endTimeText, @NonNull TextView gameNameText,
      @NonNull TextView kilocalorieText, @NonNull TextView nameText, @NonNull TextView pjpsText,
      @NonNull TextView timeText, @NonNull TextView tipNameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.coverImage = coverImage;
    this.headImage = headImage;
    this.indoorImage = indoorImage;
    this.tipLayout = tipLayout;
    this.buFuText = buFuText;
    this.buNumberText = buNumberText;
    this.buPinText = buPinText;
    this.distanceText = distanceText;
    this.endTimeText = endTimeText;
    this.gameNameText = gameNameText;
    this.kilocalorieText = kilocalorieText;
    this.nameText = nameText;
    this.pjpsText = pjpsText;
    this.timeText = timeText;
    this.tipNameText = tipNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps one code path whether or not attaching
    // is requested; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sports_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsRecordDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id. If, say, the first six are found and tvBuFu is
    // missing, id holds R.id.tvBuFu on exit and the error names it.
    missingId: {
      id = R.id.btnBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coilImageHead;
      CoilImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.coilImageIndoor;
      CoilImageView indoorImage = ViewBindings.findChildViewById(rootView, id);
      if (indoorImage == null) {
        break missingId;
      }

      id = R.id.relayoutBSTip;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tvBuFu;
      TextView buFuText = ViewBindings.findChildViewById(rootView, id);
      if (buFuText == null) {
        break missingId;
      }

      id = R.id.tvBuNumber;
      TextView buNumberText = ViewBindings.findChildViewById(rootView, id);
      if (buNumberText == null) {
        break missingId;
      }

      id = R.id.tvBuPin;
      TextView buPinText = ViewBindings.findChildViewById(rootView, id);
      if (buPinText == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tvKilocalorie;
      TextView kilocalorieText = ViewBindings.findChildViewById(rootView, id);
      if (kilocalorieText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPJPS;
      TextView pjpsText = ViewBindings.findChildViewById(rootView, id);
      if (pjpsText == null) {
        break missingId;
      }

      // tvTime is also looked up by the fragment_sports_record binding; here the search starts
      // from this rootView, so the result comes from this layout's tree.
      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTipName;
      TextView tipNameText = ViewBindings.findChildViewById(rootView, id);
      if (tipNameText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the FrameLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentSportsRecordDetailBinding((FrameLayout) rootView, backButton, shareButton,
          coverImage, headImage, indoorImage, tipLayout, buFuText, buNumberText, buPinText,
          distanceText, endTimeText, gameNameText, kilocalorieText, nameText, pjpsText, timeText,
          tipNameText);
    }
    // The id left from the failed step becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
