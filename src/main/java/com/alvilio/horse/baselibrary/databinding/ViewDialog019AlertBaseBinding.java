/*
 * Binds the views of layout view_dialog_019_alert_base, four TextViews and a RulerView, to typed
 * final fields. Inflation goes through inflate, which passes the inflated root to bind. bind
 * resolves five child ids in a fixed order and either returns the binding or throws naming the
 * first id it could not find.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;
import com.zkk.view.rulerview.RulerView;

public final class ViewDialog019AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseDialogKilValue;

  @NonNull
  public final TextView baseDialogTitle;

  @NonNull
  public final RulerView rulerHeight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  public ViewDialog019AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogKilValue, @NonNull TextView baseDialogTitle,
      @NonNull RulerView rulerHeight, @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
    // References are kept as given; the binding adds no state beyond these views.
    this.rootView = rootView;
    this.baseDialogKilValue = baseDialogKilValue;
    this.baseDialogTitle = baseDialogTitle;
    this.rulerHeight = rulerHeight;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog019AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog019AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_019_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog019AlertBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Resource names here differ from the field names; for example, base_dialog_Kil_value maps
      // to baseDialogKilValue. A missing-view message shows the resource name.
      id = R.id.base_dialog_Kil_value;
      TextView baseDialogKilValue = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogKilValue == null) {
        break missingId;
      }

      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      id = R.id.ruler_height;
      RulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // All five lookups succeeded; the root itself must be a LinearLayout for this cast.
      return new ViewDialog019AlertBaseBinding((LinearLayout) rootView, baseDialogKilValue,
          baseDialogTitle, rulerHeight, tvCancel, tvCommit);
    }
    // id is the one assigned just before the failed lookup, turned here into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
