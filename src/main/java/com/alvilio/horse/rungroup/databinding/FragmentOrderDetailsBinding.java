/*
 * Holds typed references to the 20 child views of the fragment_order_details layout, plus its
 * LinearLayout root. The two inflate overloads create the layout and forward the root to bind, and
 * bind can also be used on an already inflated view. bind looks up every child by ID in one fixed
 * sequence and builds the binding only when all of them are found. If any is missing, it throws at
 * once, so a caller never gets a partly filled binding. The view types declared here must match
 * those in the layout; a mismatch surfaces as a cast failure during bind.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

/**
 * Each field refers to a view inside rootView's tree, so keeping a binding keeps that whole tree
 * reachable for as long as the binding is held.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout lineAction;

  @NonNull
  public final LinearLayout lineCheckMore;

  @NonNull
  public final RelativeLayout lineLogistics;

  @NonNull
  public final LinearLayout lineWLDZ;

  /**
   * Only the view itself is bound; setting its adapter and layout manager is left to the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancelPay;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvJG;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvWLAddress;

  /**
   * Assigns all 21 views without checking them; bind is what guarantees none is null, so a direct
   * caller must supply real views.
   */
  public FragmentOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivOrderStatus, @NonNull LinearLayout lineAction,
      @NonNull LinearLayout lineCheckMore, @NonNull RelativeLayout lineLogistics,
      @NonNull LinearLayout lineWLDZ, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddress, @NonNull TextView tvCancelPay,
      @NonNull TextView tvConfirmReceipt, @NonNull TextView tvGameName, @NonNull TextView tvJG,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvToPay, @NonNull TextView tvWLAddress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivOrderStatus = ivOrderStatus;
    this.lineAction = lineAction;
    this.lineCheckMore = lineCheckMore;
    this.lineLogistics = lineLogistics;
    this.lineWLDZ = lineWLDZ;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvCancelPay = tvCancelPay;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvGameName = tvGameName;
    this.tvJG = tvJG;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvToPay = tvToPay;
    this.tvWLAddress = tvWLAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, which leaves the root
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build the root's layout params, because attachToRoot is
    // false. The add, if any, comes next, so both inflate paths end in the same bind call.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup assigns id before searching, so whichever lookup fails leaves its own ID behind.
    // For example, if only tvTime is absent, the eighteen lookups before it succeed, id becomes
    // R.id.tvTime, and control jumps to the throw; tvTip, tvToPay and tvWLAddress are then never
    // searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.lineAction;
      LinearLayout lineAction = ViewBindings.findChildViewById(rootView, id);
      if (lineAction == null) {
        break missingId;
      }

      id = R.id.lineCheckMore;
      LinearLayout lineCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckMore == null) {
        break missingId;
      }

      id = R.id.lineLogistics;
      // A variable typed as RelativeLayout receives whatever view carries this ID, so the layout
      // must declare it as a RelativeLayout, or this assignment throws ClassCastException.
      RelativeLayout lineLogistics = ViewBindings.findChildViewById(rootView, id);
      if (lineLogistics == null) {
        break missingId;
      }

      id = R.id.lineWLDZ;
      LinearLayout lineWLDZ = ViewBindings.findChildViewById(rootView, id);
      if (lineWLDZ == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancelPay;
      TextView tvCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPay == null) {
        break missingId;
      }

      id = R.id.tvConfirmReceipt;
      TextView tvConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvJG;
      TextView tvJG = ViewBindings.findChildViewById(rootView, id);
      if (tvJG == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tvWLAddress;
      TextView tvWLAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWLAddress == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root must itself be a
      // LinearLayout, or this cast throws.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, ivArrow, ivOrderStatus,
          lineAction, lineCheckMore, lineLogistics, lineWLDZ, recyclerView, tvAddress, tvCancelPay,
          tvConfirmReceipt, tvGameName, tvJG, tvName, tvPhoneNumber, tvPrice, tvStatus, tvTime,
          tvTip, tvToPay, tvWLAddress);
    }
    // Converts the ID left over from the failed lookup into its resource name, so the message
    // reads like "Missing required view with ID: " followed by a name ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
