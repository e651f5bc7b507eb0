/*
 * Binds the fragment_run_group_notice_detail layout, a LinearLayout root with a LinearLayout
 * section and a TextView for content. inflate turns the layout into views and passes the root to
 * bind. bind finds the section first and the text view second, and builds the binding only when
 * both exist. A missing child raises a NullPointerException carrying that id's resource name.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentRunGroupNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineCurrentNotice;

  @NonNull
  public final TextView tvDQNoticeContent;

  public FragmentRunGroupNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineCurrentNotice, @NonNull TextView tvDQNoticeContent) {
    this.rootView = rootView;
    this.lineCurrentNotice = lineCurrentNotice;
    this.tvDQNoticeContent = tvDQNoticeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root is bound on its own, leaving it unattached
    // for the caller to place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_run_group_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunGroupNoticeDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lineCurrentNotice;
      LinearLayout lineCurrentNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineCurrentNotice == null) {
        break missingId;
      }

      id = R.id.tvDQNoticeContent;
      TextView tvDQNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDQNoticeContent == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives no nulls. The root cast needs a
      // LinearLayout root.
      return new FragmentRunGroupNoticeDetailBinding((LinearLayout) rootView, lineCurrentNotice,
          tvDQNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
