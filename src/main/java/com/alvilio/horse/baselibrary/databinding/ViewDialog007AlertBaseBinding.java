/*
 * Binds view_dialog_007_alert_base, a LinearLayout with a title, an upload Button, a CheckBox, a
 * CoilImageView, five SettingBars and a cancel text. inflate builds the view tree and hands it to
 * bind, which resolves all ten children in a fixed order before calling the constructor, so every
 * field of a returned binding is non-null. Unlike the other dialog bindings that look up tvCancel,
 * this one has no tvCommit lookup.
 */
package com.alvilio.horse.baselibrary.databinding;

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

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.SettingBar;

public final class ViewDialog007AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Holds the Button found under btnUpload.
   */
  @NonNull
  public final Button uploadButton;

  /**
   * Holds checkBox_icon; its checked state is neither read nor set here.
   */
  @NonNull
  public final CheckBox iconCheckBox;

  /**
   * The CoilImageView found under coilUploadFile.
   */
  @NonNull
  public final CoilImageView uploadFileImage;

  /**
   * Five SettingBar fields follow, each from a settingBar-prefixed ID. This one comes from
   * settingBarCerName, whose spelling differs from the field name certNameBar.
   */
  @NonNull
  public final SettingBar certNameBar;

  @NonNull
  public final SettingBar competitiveEventsBar;

  @NonNull
  public final SettingBar completionDateBar;

  @NonNull
  public final SettingBar totalMileageBar;

  @NonNull
  public final SettingBar totalTimeBar;

  @NonNull
  public final TextView cancelText;

  /**
   * Parameters arrive in the same order that bind looks the views up, which is alphabetical by ID.
   * Swapping two SettingBar arguments would still compile, because they share a type, so the order
   * must be kept by hand.
   */
  public ViewDialog007AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogTitle, @NonNull Button btnUpload,
      @NonNull CheckBox checkBoxIcon, @NonNull CoilImageView coilUploadFile,
      @NonNull SettingBar settingBarCerName, @NonNull SettingBar settingBarCompetitiveEvents,
      @NonNull SettingBar settingBarCompletionDate, @NonNull SettingBar settingBarTotalMileage,
      @NonNull SettingBar settingBarTotalTime, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dialogTitle = baseDialogTitle;
    this.uploadButton = btnUpload;
    this.iconCheckBox = checkBoxIcon;
    this.uploadFileImage = coilUploadFile;
    this.certNameBar = settingBarCerName;
    this.competitiveEventsBar = settingBarCompetitiveEvents;
    this.completionDateBar = settingBarCompletionDate;
    this.totalMileageBar = settingBarTotalMileage;
    this.totalTimeBar = settingBarTotalTime;
    this.cancelText = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog007AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog007AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The view is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_dialog_007_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog007AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run one after another. Any null breaks out with id left on that lookup, so
    // only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.checkBox_icon;
      CheckBox checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.coilUploadFile;
      CoilImageView coilUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (coilUploadFile == null) {
        break missingId;
      }

      id = R.id.settingBarCerName;
      SettingBar settingBarCerName = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCerName == null) {
        break missingId;
      }

      id = R.id.settingBarCompetitiveEvents;
      SettingBar settingBarCompetitiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCompetitiveEvents == null) {
        break missingId;
      }

      id = R.id.settingBarCompletionDate;
      SettingBar settingBarCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCompletionDate == null) {
        break missingId;
      }

      id = R.id.settingBarTotalMileage;
      SettingBar settingBarTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (settingBarTotalMileage == null) {
        break missingId;
      }

      id = R.id.settingBarTotalTime;
      SettingBar settingBarTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBarTotalTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All ten views have passed their null checks by this point; the root cast requires the
      // layout's top view to be a LinearLayout.
      return new ViewDialog007AlertBaseBinding((LinearLayout) rootView, baseDialogTitle, btnUpload,
          checkBoxIcon, coilUploadFile, settingBarCerName, settingBarCompetitiveEvents,
          settingBarCompletionDate, settingBarTotalMileage, settingBarTotalTime, tvCancel);
    }
    // The NullPointerException message joins a fixed prefix with the resource name of the failed
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
