/*
 * Gives typed access to the views of R.layout.fragment_cashier: a commit Button, two CheckBoxes,
 * two LinearLayouts and three TextViews under a LinearLayout root. inflate builds the tree,
 * optionally adds it to a parent, and then calls bind. bind resolves the eight children by id in a
 * fixed order and throws on the first one missing. The binding only holds references and adds no
 * behaviour, so nothing links the two CheckBoxes to each other.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentCashierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final CheckBox aliPayCheckBox;

  @NonNull
  public final CheckBox weChatPayCheckBox;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final LinearLayout weChatPayLayout;

  @NonNull
  public final TextView gameTextView;

  @NonNull
  public final TextView priceGuideTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * The parameters keep the layout id names and are stored under new field names, for example
   * checkBoxWePay as weChatPayCheckBox and tvJG as priceGuideTextView. Several parameters share a
   * type, so reordering them would still compile but store the wrong views.
   */
  public FragmentCashierBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull CheckBox checkAliPay, @NonNull CheckBox checkBoxWePay,
      @NonNull LinearLayout linAliPay, @NonNull LinearLayout linWeChatPay,
      @NonNull TextView tvGame, @NonNull TextView tvJG, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.commitButton = btnCommit;
    this.aliPayCheckBox = checkAliPay;
    this.weChatPayCheckBox = checkBoxWePay;
    this.aliPayLayout = linAliPay;
    this.weChatPayLayout = linWeChatPay;
    this.gameTextView = tvGame;
    this.priceGuideTextView = tvJG;
    this.priceTextView = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, because attachToRoot is false. Attaching happens
    // through addView below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run from btnCommit through tvPrice, and any null breaks to the throw below. For
    // example, with every view present except tvJG, the block breaks after seven lookups with id
    // equal to R.id.tvJG.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.checkAliPay;
      CheckBox checkAliPay = ViewBindings.findChildViewById(rootView, id);
      if (checkAliPay == null) {
        break missingId;
      }

      id = R.id.checkBoxWePay;
      CheckBox checkBoxWePay = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWePay == null) {
        break missingId;
      }

      id = R.id.linAliPay;
      LinearLayout linAliPay = ViewBindings.findChildViewById(rootView, id);
      if (linAliPay == null) {
        break missingId;
      }

      id = R.id.linWeChatPay;
      LinearLayout linWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (linWeChatPay == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvJG;
      TextView tvJG = ViewBindings.findChildViewById(rootView, id);
      if (tvJG == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new FragmentCashierBinding((LinearLayout) rootView, btnCommit, checkAliPay,
          checkBoxWePay, linAliPay, linWeChatPay, tvGame, tvJG, tvPrice);
    }
    // The name is resolved from whichever id the block stopped on, giving a message such as one
    // ending in id/tvJG for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
