/*
 * Binds the fragment_submit_notice layout to typed references. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up six required child views by id and hands
 * them to the constructor, and the result exposes them as final fields next to the LinearLayout
 * root. If any lookup fails, bind throws a NullPointerException naming the absent id, so a caller
 * gets either every view or no binding at all.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

/**
 * Holds one reference per required view; each is assigned once in the constructor and cannot
 * change afterwards, since every field is final.
 */
public final class FragmentSubmitNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNoticeContent;

  @NonNull
  public final LinearLayout lineCurrentNotice;

  @NonNull
  public final TextView tvDQNoticeContent;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvNoticeDel;

  @NonNull
  public final TextView tvNoticeStatus;

  /**
   * Stores the views exactly as given without checking them; bind is the path that ensures none is
   * null before calling this.
   */
  public FragmentSubmitNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNoticeContent, @NonNull LinearLayout lineCurrentNotice,
      @NonNull TextView tvDQNoticeContent, @NonNull TextView tvInputNumber,
      @NonNull TextView tvNoticeDel, @NonNull TextView tvNoticeStatus) {
    this.rootView = rootView;
    this.etNoticeContent = etNoticeContent;
    this.lineCurrentNotice = lineCurrentNotice;
    this.tvDQNoticeContent = tvDQNoticeContent;
    this.tvInputNumber = tvInputNumber;
    this.tvNoticeDel = tvNoticeDel;
    this.tvNoticeStatus = tvNoticeStatus;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View by the covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentSubmitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because the parent is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentSubmitNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still lets the inflater build layout params
    // from parent, while attaching stays under the flag.
    View root = inflater.inflate(R.layout.fragment_submit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first absent one; e.g. if etNoticeContent is
   * found but lineCurrentNotice is not, id ends as R.id.lineCurrentNotice and the four later
   * lookups never run.
   */
  @NonNull
  public static FragmentSubmitNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.etNoticeContent;
      EditText etNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (etNoticeContent == null) {
        break missingId;
      }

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

      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.tvNoticeDel;
      TextView tvNoticeDel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDel == null) {
        break missingId;
      }

      id = R.id.tvNoticeStatus;
      TextView tvNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentSubmitNoticeBinding((LinearLayout) rootView, etNoticeContent,
          lineCurrentNotice, tvDQNoticeContent, tvInputNumber, tvNoticeDel, tvNoticeStatus);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
