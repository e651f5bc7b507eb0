/*
 * Binds the fragment_feedback layout, a LinearLayout root holding seven child views: a submit
 * button, an edit text, a recycler view, a relative layout, a SettingBar and two text views.
 * inflate turns the layout into views and hands the root to bind. bind finds each child by id in a
 * fixed order and builds the holder only when all seven exist. The holder keeps references only;
 * it sets no listeners, adapters or text, so that is left to whoever uses it after binding.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.SettingBar;
import com.alvilio.horse.rungroup.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relayout;

  /**
   * SettingBar comes from the app's base library, so the layout's view at this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SettingBar settingBarFeedbackType;

  @NonNull
  public final TextView tvCertificateNum;

  @NonNull
  public final TextView tvUploadImage;

  public FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCertificate, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout relayout, @NonNull SettingBar settingBarFeedbackType,
      @NonNull TextView tvCertificateNum, @NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCertificate = etCertificate;
    this.recycleView = recycleView;
    this.relayout = relayout;
    this.settingBarFeedbackType = settingBarFeedbackType;
    this.tvCertificateNum = tvCertificateNum;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout params; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. With attach true, inflate would return
    // parent, and bind would then search parent instead of this layout.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so the declared variable type sets the cast. A view of
      // another class at this id throws ClassCastException here rather than breaking out.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCertificate;
      EditText etCertificate = ViewBindings.findChildViewById(rootView, id);
      if (etCertificate == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.relayout;
      RelativeLayout relayout = ViewBindings.findChildViewById(rootView, id);
      if (relayout == null) {
        break missingId;
      }

      id = R.id.settingBarFeedbackType;
      SettingBar settingBarFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (settingBarFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvCertificateNum;
      TextView tvCertificateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNum == null) {
        break missingId;
      }

      id = R.id.tvUploadImage;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSubmit, etCertificate,
          recycleView, relayout, settingBarFeedbackType, tvCertificateNum, tvUploadImage);
    }
    // Only the first missing id is reported. For example, with btnSubmit present and etCertificate
    // absent, the search stops at etCertificate and the five later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
