/*
 * Binds the item_agreement layout, whose LinearLayout root holds one required SettingBar. inflate
 * and bind follow the same inflate-then-lookup path, failing with the missing id's name if the bar
 * is absent.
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

public final class ItemAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingBar agreementBar;

  public ItemAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingBarAgreement) {
    this.rootView = rootView;
    this.agreementBar = settingBarAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, this is the only id that can appear in the failure message.
      id = R.id.settingBarAgreement;
      SettingBar settingBarAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingBarAgreement == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException before the
      // binding exists.
      return new ItemAgreementBinding((LinearLayout) rootView, settingBarAgreement);
    }
    // Resolves the numeric id to its package:id/settingBarAgreement name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
