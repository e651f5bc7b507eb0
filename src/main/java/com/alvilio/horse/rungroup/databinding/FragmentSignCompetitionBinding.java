/*
 * Binds the fragment_sign_competition layout: two buttons, a RecyclerView, four SettingBar rows
 * and two text views under a LinearLayout root. inflate loads the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind checks each child in declaration
 * order and builds the binding only after all nine are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentSignCompetitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnJustSignOrder;

  @NonNull
  public final Button btnSignOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingBar settingBarGroup;

  @NonNull
  public final SettingBar settingBarName;

  @NonNull
  public final SettingBar settingBarPhone;

  @NonNull
  public final SettingBar settingSex;

  @NonNull
  public final TextView tvJSign;

  @NonNull
  public final TextView tvZBTip;

  /**
   * Does no lookups or checks; bind is the path that guarantees every argument is non-null.
   */
  public FragmentSignCompetitionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJustSignOrder, @NonNull Button btnSignOrder,
      @NonNull RecyclerView recyclerView, @NonNull SettingBar settingBarGroup,
      @NonNull SettingBar settingBarName, @NonNull SettingBar settingBarPhone,
      @NonNull SettingBar settingSex, @NonNull TextView tvJSign, @NonNull TextView tvZBTip) {
    this.rootView = rootView;
    this.btnJustSignOrder = btnJustSignOrder;
    this.btnSignOrder = btnSignOrder;
    this.recyclerView = recyclerView;
    this.settingBarGroup = settingBarGroup;
    this.settingBarName = settingBarName;
    this.settingBarPhone = settingBarPhone;
    this.settingSex = settingSex;
    this.tvJSign = tvJSign;
    this.tvZBTip = tvZBTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching, so no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignCompetitionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Example: if settingSex is absent, the two buttons, the RecyclerView and three SettingBar
    // rows pass, id holds R.id.settingSex, and the tvJSign and tvZBTip lookups never run.
    missingId: {
      id = R.id.btnJustSignOrder;
      Button btnJustSignOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnJustSignOrder == null) {
        break missingId;
      }

      id = R.id.btnSignOrder;
      Button btnSignOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOrder == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by the search layout binding. The lookup starts from this
      // rootView, so it finds the view in this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingBarGroup;
      SettingBar settingBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingBarGroup == null) {
        break missingId;
      }

      id = R.id.settingBarName;
      SettingBar settingBarName = ViewBindings.findChildViewById(rootView, id);
      if (settingBarName == null) {
        break missingId;
      }

      id = R.id.settingBarPhone;
      SettingBar settingBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingBarPhone == null) {
        break missingId;
      }

      id = R.id.settingSex;
      SettingBar settingSex = ViewBindings.findChildViewById(rootView, id);
      if (settingSex == null) {
        break missingId;
      }

      id = R.id.tvJSign;
      TextView tvJSign = ViewBindings.findChildViewById(rootView, id);
      if (tvJSign == null) {
        break missingId;
      }

      id = R.id.tvZBTip;
      TextView tvZBTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZBTip == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind is some
      // other view type.
      return new FragmentSignCompetitionBinding((LinearLayout) rootView, btnJustSignOrder,
          btnSignOrder, recyclerView, settingBarGroup, settingBarName, settingBarPhone, settingSex,
          tvJSign, tvZBTip);
    }
    // Uses id as left by the failing lookup, so the message names one view even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
