/*
 * Binds the fragment_permission_settings layout, a LinearLayout root that holds five SettingBar
 * views. The inflate overloads create the tree and pass its root to bind, which resolves the five
 * views by id in declaration order. bind constructs the binding only when all five are present.
 * The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentPermissionSettingsBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; bind casts it to LinearLayout, so the layout must keep that
   * root type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row is held as the base library's SettingBar type, so the layout entry must be a
   * SettingBar or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SettingBar settingBarAlbum;

  @NonNull
  public final SettingBar settingBarCamera;

  @NonNull
  public final SettingBar settingBarLocal;

  @NonNull
  public final SettingBar settingBarNotice;

  @NonNull
  public final SettingBar settingBarSelfStarting;

  /**
   * Assigns the references without any lookups; all five views must come from the same inflated
   * tree for getRoot and the fields to agree.
   */
  public FragmentPermissionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingBarAlbum, @NonNull SettingBar settingBarCamera,
      @NonNull SettingBar settingBarLocal, @NonNull SettingBar settingBarNotice,
      @NonNull SettingBar settingBarSelfStarting) {
    this.rootView = rootView;
    this.settingBarAlbum = settingBarAlbum;
    this.settingBarCamera = settingBarCamera;
    this.settingBarLocal = settingBarLocal;
    this.settingBarNotice = settingBarNotice;
    this.settingBarSelfStarting = settingBarSelfStarting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachToRoot is false and the add happens explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_permission_settings, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id in progress so the failure path can name the first view that was not found.
    int id;
    // Breaking out of the block bypasses the return and lands on the exception.
    missingId: {
      id = R.id.settingBarAlbum;
      SettingBar settingBarAlbum = ViewBindings.findChildViewById(rootView, id);
      if (settingBarAlbum == null) {
        break missingId;
      }

      id = R.id.settingBarCamera;
      SettingBar settingBarCamera = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCamera == null) {
        break missingId;
      }

      id = R.id.settingBarLocal;
      SettingBar settingBarLocal = ViewBindings.findChildViewById(rootView, id);
      if (settingBarLocal == null) {
        break missingId;
      }

      id = R.id.settingBarNotice;
      SettingBar settingBarNotice = ViewBindings.findChildViewById(rootView, id);
      if (settingBarNotice == null) {
        break missingId;
      }

      // Last lookup; if settingBarSelfStarting alone is missing, the four earlier views are found
      // and then discarded, and the message names settingBarSelfStarting.
      id = R.id.settingBarSelfStarting;
      SettingBar settingBarSelfStarting = ViewBindings.findChildViewById(rootView, id);
      if (settingBarSelfStarting == null) {
        break missingId;
      }

      return new FragmentPermissionSettingsBinding((LinearLayout) rootView, settingBarAlbum,
          settingBarCamera, settingBarLocal, settingBarNotice, settingBarSelfStarting);
    }
    // getResourceName gives the full resource name of the id, used only to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
