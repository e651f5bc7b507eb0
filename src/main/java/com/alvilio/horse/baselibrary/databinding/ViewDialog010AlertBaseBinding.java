/*
 * Binds the view_dialog_010_alert_base layout, whose root must be a LinearLayout, to nine typed
 * child references. inflate creates the tree and delegates to bind. bind resolves the children one
 * after another and either returns a fully populated binding or throws, naming the first id it
 * could not find. The constructor does no checking of its own, so code that builds a binding
 * directly must supply every view itself.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.SettingBar;

public final class ViewDialog010AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseDialogTitle;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CoilImageView coilUploadFile;

  @NonNull
  public final SettingBar settingBarCerName;

  @NonNull
  public final SettingBar settingBarCompletionDate;

  @NonNull
  public final SettingBar settingBarTotalMileage;

  @NonNull
  public final SettingBar settingBarTotalTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCerTip;

  /**
   * Stores the root and the nine children exactly as given. Every field is final, so the binding
   * cannot be re-pointed at another tree.
   */
  public ViewDialog010AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogTitle, @NonNull Button btnUpload,
      @NonNull CoilImageView coilUploadFile, @NonNull SettingBar settingBarCerName,
      @NonNull SettingBar settingBarCompletionDate, @NonNull SettingBar settingBarTotalMileage,
      @NonNull SettingBar settingBarTotalTime, @NonNull TextView tvCancel,
      @NonNull TextView tvCerTip) {
    this.rootView = rootView;
    this.baseDialogTitle = baseDialogTitle;
    this.btnUpload = btnUpload;
    this.coilUploadFile = coilUploadFile;
    this.settingBarCerName = settingBarCerName;
    this.settingBarCompletionDate = settingBarCompletionDate;
    this.settingBarTotalMileage = settingBarTotalMileage;
    this.settingBarTotalTime = settingBarTotalTime;
    this.tvCancel = tvCancel;
    this.tvCerTip = tvCerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog010AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equivalent to inflate(inflater, null, false), so the result is detached
    // and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog010AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is passed only so the inflater can build matching layout params.
    // Attaching is done separately, so the same bind path runs either way. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_dialog_010_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog010AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before each lookup, so it always holds the id that failed.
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

      id = R.id.tvCerTip;
      TextView tvCerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCerTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ViewDialog010AlertBaseBinding((LinearLayout) rootView, baseDialogTitle, btnUpload,
          coilUploadFile, settingBarCerName, settingBarCompletionDate, settingBarTotalMileage,
          settingBarTotalTime, tvCancel, tvCerTip);
    }
    // getResourceName gives a package:type/entry name. For example, if btnUpload is absent, the
    // exception message ends in id/btnUpload rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
