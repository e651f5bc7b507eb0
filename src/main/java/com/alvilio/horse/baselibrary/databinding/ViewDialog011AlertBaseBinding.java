/*
 * Binds the view_dialog_011_alert_base layout: a LinearLayout root holding a title TextView, a
 * RecyclerView and a tvCancel TextView. inflate builds the tree and passes it to bind, which looks
 * up the three children in order and throws on the first missing one. The binding only keeps
 * references; nothing here sets the list's adapter or layout manager.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;

public final class ViewDialog011AlertBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseDialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  public ViewDialog011AlertBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.baseDialogTitle = baseDialogTitle;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialog011AlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialog011AlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // addView below does the attaching, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_011_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialog011AlertBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_dialog_title;
      TextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      // Looked up second, so if both the title and the list are missing, the error names
      // base_dialog_title, the first id checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the tree passed to bind has a LinearLayout at its root.
      return new ViewDialog011AlertBaseBinding((LinearLayout) rootView, baseDialogTitle,
          recyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
