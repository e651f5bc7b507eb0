/*
 * Binds the fragment_upload_rank_ach layout to typed references to its children. inflate builds
 * the view tree, then bind looks up eight required children by id, casts the root to LinearLayout
 * and passes everything to the constructor. The resulting object only stores these references and
 * does no further work. Callers can inflate a fresh tree or call bind on a tree that already
 * exists. If any child is absent, construction stops with an exception naming that child's id.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.baselibrary.view.RegexEditText;
import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentUploadRankAchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view whose layout id is btnUpload. Most fields here drop the id names
   * (coilUploadFile, etName, the settingBar prefixes), so search the layout XML by id, not by
   * field name.
   */
  @NonNull
  public final Button uploadButton;

  @NonNull
  public final CoilImageView uploadFile;

  @NonNull
  public final RegexEditText nameEdit;

  @NonNull
  public final SettingBar competitiveCityBar;

  @NonNull
  public final SettingBar competitiveEventsBar;

  @NonNull
  public final SettingBar competitiveSexBar;

  @NonNull
  public final SettingBar completionDateBar;

  @NonNull
  public final SettingBar totalTimeBar;

  /**
   * Arguments arrive in the order bind resolves them. Each is stored as given with no null check,
   * so the non-null promise on the fields depends on bind having checked every lookup.
   */
  public FragmentUploadRankAchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpload, @NonNull CoilImageView coilUploadFile, @NonNull RegexEditText etName,
      @NonNull SettingBar settingBarCompetitiveCity, @NonNull SettingBar settingBarCompetitiveEvents,
      @NonNull SettingBar settingBarCompetitiveSex, @NonNull SettingBar settingBarCompletionDate,
      @NonNull SettingBar settingBarTotalTime) {
    this.rootView = rootView;
    this.uploadButton = btnUpload;
    this.uploadFile = coilUploadFile;
    this.nameEdit = etName;
    this.competitiveCityBar = settingBarCompetitiveCity;
    this.competitiveEventsBar = settingBarCompetitiveEvents;
    this.competitiveSexBar = settingBarCompetitiveSex;
    this.completionDateBar = settingBarCompletionDate;
    this.totalTimeBar = settingBarTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadRankAchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params for the root element. Its
    // layout_width and layout_height stay unapplied until whoever adds the view supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadRankAchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens through addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_rank_ach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadRankAchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the identifier that just failed. Lookups run in field order and stop at the
    // first miss.
    missingId: {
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

      id = R.id.etName;
      RegexEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.settingBarCompetitiveCity;
      SettingBar settingBarCompetitiveCity = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCompetitiveCity == null) {
        break missingId;
      }

      id = R.id.settingBarCompetitiveEvents;
      SettingBar settingBarCompetitiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCompetitiveEvents == null) {
        break missingId;
      }

      id = R.id.settingBarCompetitiveSex;
      SettingBar settingBarCompetitiveSex = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCompetitiveSex == null) {
        break missingId;
      }

      id = R.id.settingBarCompletionDate;
      SettingBar settingBarCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (settingBarCompletionDate == null) {
        break missingId;
      }

      id = R.id.settingBarTotalTime;
      SettingBar settingBarTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBarTotalTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentUploadRankAchBinding((LinearLayout) rootView, btnUpload, coilUploadFile,
          etName, settingBarCompetitiveCity, settingBarCompetitiveEvents, settingBarCompetitiveSex,
          settingBarCompletionDate, settingBarTotalTime);
    }
    // Example: if btnUpload is found but coilUploadFile is not, id equals R.id.coilUploadFile, so
    // the message ends with that id's full resource name in package:id/coilUploadFile form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
