/*
 * Binds the fragment_submit_order layout, whose root is a LinearLayout, to thirteen typed
 * references, including a RecyclerView, a CoilImageView and a SettingBar from the base library.
 * inflate creates the tree and passes its root to bind. bind finds each of the twelve child views
 * by id in turn and passes them to the constructor; a missing one ends in a NullPointerException
 * naming its id. Field names differ from the layout ids (btnPay lands in payButton, lineAddress in
 * addressLine, tvAddress in address, tvPriceHj in priceTotal), so match fields to the layout by
 * id, not by name.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Bound from the view with id btnPay.
   */
  @NonNull
  public final Button payButton;

  /**
   * Bound from the view with id lineAddress.
   */
  @NonNull
  public final LinearLayout addressLine;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView jg;

  /**
   * Bound from id tvJG1, while jg comes from tvJG; the two are separate views.
   */
  @NonNull
  public final TextView jgSecond;

  @NonNull
  public final TextView price;

  /**
   * Bound from id tvPriceHj, not from tvPrice, which fills price.
   */
  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingBar settingBarPhone;

  /**
   * Bound from id tvTotalCJ.
   */
  @NonNull
  public final TextView totalCj;

  /**
   * Parameters follow the layout ids' order and names, not the field names, and the body maps each
   * one onto its renamed field. When adding a view, keep this argument order in step with the call
   * at the end of bind, because several neighbours share the TextView type and a swap would still
   * compile.
   */
  public FragmentSubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CoilImageView coilImage, @NonNull LinearLayout lineAddress,
      @NonNull RecyclerView recyclerView, @NonNull SettingBar settingBarPhone,
      @NonNull TextView tvAddress, @NonNull TextView tvGameName, @NonNull TextView tvJG,
      @NonNull TextView tvJG1, @NonNull TextView tvPrice, @NonNull TextView tvPriceHj,
      @NonNull TextView tvTotalCJ) {
    this.rootView = rootView;
    this.payButton = btnPay;
    this.coilImage = coilImage;
    this.addressLine = lineAddress;
    this.recyclerView = recyclerView;
    this.settingBarPhone = settingBarPhone;
    this.address = tvAddress;
    this.gameName = tvGameName;
    this.jg = tvJG;
    this.jgSecond = tvJG1;
    this.price = tvPrice;
    this.priceTotal = tvPriceHj;
    this.totalCj = tvTotalCJ;
  }

  /**
   * Returns the LinearLayout root handed to bind, typed more narrowly than the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand lets parent shape the layout params even when the
    // view is not attached.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the same order as the constructor's parameters. For example, a missing tvPrice
   * leaves id at R.id.tvPrice after btnPay through tvJG1 were found, and tvPriceHj and tvTotalCJ
   * are never searched.
   */
  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.btnPay;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.lineAddress;
      LinearLayout addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingBarPhone;
      SettingBar settingBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.tvJG;
      TextView jg = ViewBindings.findChildViewById(rootView, id);
      if (jg == null) {
        break missingId;
      }

      id = R.id.tvJG1;
      TextView jgSecond = ViewBindings.findChildViewById(rootView, id);
      if (jgSecond == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvPriceHj;
      TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalCJ;
      TextView totalCj = ViewBindings.findChildViewById(rootView, id);
      if (totalCj == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FragmentSubmitOrderBinding((LinearLayout) rootView, payButton, coilImage,
          addressLine, recyclerView, settingBarPhone, address, gameName, jg, jgSecond, price,
          priceTotal, totalCj);
    }
    // Converts the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
