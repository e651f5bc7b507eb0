/*
 * Binds the fragment_join_setting layout, whose LinearLayout root holds three ImageViews and three
 * LinearLayouts named after the same three options: Unlimited, AuditJoin and ProhibitJoin. inflate
 * creates the view tree and bind resolves the six ids in order, throwing on the first miss. The
 * resulting binding holds final references that callers read directly.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentJoinSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuditJoin;

  @NonNull
  public final ImageView ivProhibitJoin;

  @NonNull
  public final ImageView ivUnlimited;

  @NonNull
  public final LinearLayout lineAuditJoin;

  @NonNull
  public final LinearLayout lineProhibitJoin;

  @NonNull
  public final LinearLayout lineUnlimited;

  /**
   * Takes the six child views in the order bind finds them, images first and rows second, and
   * keeps them as given.
   */
  public FragmentJoinSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuditJoin,
      @NonNull ImageView ivProhibitJoin, @NonNull ImageView ivUnlimited,
      @NonNull LinearLayout lineAuditJoin, @NonNull LinearLayout lineProhibitJoin,
      @NonNull LinearLayout lineUnlimited) {
    this.rootView = rootView;
    this.ivAuditJoin = ivAuditJoin;
    this.ivProhibitJoin = ivProhibitJoin;
    this.ivUnlimited = ivUnlimited;
    this.lineAuditJoin = lineAuditJoin;
    this.lineProhibitJoin = lineProhibitJoin;
    this.lineUnlimited = lineUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource id decides which layout file is read. If that layout lacks any of the six ids,
    // bind below throws NullPointerException instead of returning a partial binding.
    View root = inflater.inflate(R.layout.fragment_join_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still holds the id
    // that failed. If ivAuditJoin and ivProhibitJoin are found but ivUnlimited is missing, the
    // message names the ivUnlimited resource.
    missingId: {
      id = R.id.ivAuditJoin;
      ImageView ivAuditJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditJoin == null) {
        break missingId;
      }

      id = R.id.ivProhibitJoin;
      ImageView ivProhibitJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivProhibitJoin == null) {
        break missingId;
      }

      id = R.id.ivUnlimited;
      ImageView ivUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimited == null) {
        break missingId;
      }

      id = R.id.lineAuditJoin;
      LinearLayout lineAuditJoin = ViewBindings.findChildViewById(rootView, id);
      if (lineAuditJoin == null) {
        break missingId;
      }

      id = R.id.lineProhibitJoin;
      LinearLayout lineProhibitJoin = ViewBindings.findChildViewById(rootView, id);
      if (lineProhibitJoin == null) {
        break missingId;
      }

      id = R.id.lineUnlimited;
      LinearLayout lineUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (lineUnlimited == null) {
        break missingId;
      }

      return new FragmentJoinSettingBinding((LinearLayout) rootView, ivAuditJoin, ivProhibitJoin,
          ivUnlimited, lineAuditJoin, lineProhibitJoin, lineUnlimited);
    }
    // getResourceName returns the full package:type/entry name, and that name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
