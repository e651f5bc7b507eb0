/*
 * Binds the view_toolbar_mine layout, a Toolbar root with three ImageButton children and one
 * TextView. inflate creates the tree and bind resolves each child by id in order. A binding is
 * returned only when every lookup succeeds; otherwise bind throws an exception naming the first
 * missing resource.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class ViewToolbarMineBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageButton imgKf;

  @NonNull
  public final ImageButton imgMessage;

  @NonNull
  public final ImageButton imgSetting;

  /**
   * This holds the root Toolbar itself, so it is identical to rootView.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  @NonNull
  public final TextView tvSysMessageUnRead;

  public ViewToolbarMineBinding(@NonNull Toolbar rootView, @NonNull ImageButton imgKf,
      @NonNull ImageButton imgMessage, @NonNull ImageButton imgSetting,
      @NonNull Toolbar toolbarTitle, @NonNull TextView tvSysMessageUnRead) {
    this.rootView = rootView;
    this.imgKf = imgKf;
    this.imgMessage = imgMessage;
    this.imgSetting = imgSetting;
    this.toolbarTitle = toolbarTitle;
    this.tvSysMessageUnRead = tvSysMessageUnRead;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root and makes it return the root view,
    // which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_toolbar_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after this block reports whichever id broke
    // out. If imgMessage is absent, the message names R.id.imgMessage even though imgKf was found.
    missingId: {
      id = R.id.imgKf;
      ImageButton imgKf = ViewBindings.findChildViewById(rootView, id);
      if (imgKf == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageButton imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageButton imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      // Unlike the other bindings, this cast runs before the last lookup. A root that is not a
      // Toolbar throws ClassCastException even when tvSysMessageUnRead is also missing.
      Toolbar toolbarTitle = (Toolbar) rootView;

      id = R.id.tvSysMessageUnRead;
      TextView tvSysMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMessageUnRead == null) {
        break missingId;
      }

      return new ViewToolbarMineBinding((Toolbar) rootView, imgKf, imgMessage, imgSetting,
          toolbarTitle, tvSysMessageUnRead);
    }
    // This line is reached only by a break, and id is the one that failed. getResourceName gives
    // the readable name that is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
