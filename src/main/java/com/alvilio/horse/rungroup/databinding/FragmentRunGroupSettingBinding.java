/*
 * Holds typed references to the views of the fragment_run_group_setting layout so callers can skip
 * repeated ID lookups. There are two ways in: inflate loads the layout and passes its root to
 * bind, or a caller calls bind directly on a root it already has. bind looks up six required child
 * views by ID and fails fast on the first one that is absent. It then passes them, with the root
 * cast to LinearLayout, to the constructor, whose final fields never change after that.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentRunGroupSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDissolution;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final FrameLayout fraHeadPic;

  @NonNull
  public final SettingBar settingBarJoinSetting;

  @NonNull
  public final SettingBar settingBarRunGroupName;

  @NonNull
  public final SettingBar settingBarYJ;

  public FragmentRunGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDissolution, @NonNull CoilImageView coilImage,
      @NonNull FrameLayout fraHeadPic, @NonNull SettingBar settingBarJoinSetting,
      @NonNull SettingBar settingBarRunGroupName, @NonNull SettingBar settingBarYJ) {
    this.rootView = rootView;
    this.btnDissolution = btnDissolution;
    this.coilImage = coilImage;
    this.fraHeadPic = fraHeadPic;
    this.settingBarJoinSetting = settingBarJoinSetting;
    this.settingBarRunGroupName = settingBarRunGroupName;
    this.settingBarYJ = settingBarYJ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the step below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_run_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunGroupSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being checked. For example, if btnDissolution is found but coilImage is absent,
    // id equals R.id.coilImage and the message names that resource.
    missingId: {
      id = R.id.btnDissolution;
      Button btnDissolution = ViewBindings.findChildViewById(rootView, id);
      if (btnDissolution == null) {
        break missingId;
      }

      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.fraHeadPic;
      FrameLayout fraHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (fraHeadPic == null) {
        break missingId;
      }

      id = R.id.settingBarJoinSetting;
      SettingBar settingBarJoinSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingBarJoinSetting == null) {
        break missingId;
      }

      id = R.id.settingBarRunGroupName;
      SettingBar settingBarRunGroupName = ViewBindings.findChildViewById(rootView, id);
      if (settingBarRunGroupName == null) {
        break missingId;
      }

      id = R.id.settingBarYJ;
      SettingBar settingBarYJ = ViewBindings.findChildViewById(rootView, id);
      if (settingBarYJ == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentRunGroupSettingBinding((LinearLayout) rootView, btnDissolution, coilImage,
          fraHeadPic, settingBarJoinSetting, settingBarRunGroupName, settingBarYJ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
