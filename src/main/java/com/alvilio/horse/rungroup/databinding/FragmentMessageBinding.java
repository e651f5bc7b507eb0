/*
 * Binds the fragment_message layout: a FrameLayout root with twenty child views in four groups,
 * for activity, auxiliary, run group notice and system messages. Each group has an ImageView, a
 * LinearLayout, a content TextView and a time TextView. Activity, auxiliary and system each add an
 * unread TextView, while the run group notice group has tvRunGroupNotice instead. inflate creates
 * the tree and passes it to bind, which looks up all twenty ids and builds the instance, throwing
 * on the first one missing.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The four ImageViews are one per message group; like all fields here, they are ordered
   * alphabetically by name, not grouped by message kind.
   */
  @NonNull
  public final ImageView imgActivityMessage;

  @NonNull
  public final ImageView imgAuxiliaryMessage;

  @NonNull
  public final ImageView imgRunGroupNotice;

  @NonNull
  public final ImageView imgSysMessage;

  /**
   * There is one LinearLayout per group, named line plus the group name, in the same four-group
   * split as the images.
   */
  @NonNull
  public final LinearLayout lineActivityMessage;

  @NonNull
  public final LinearLayout lineAuxiliaryMessage;

  @NonNull
  public final LinearLayout lineRunGroupNotice;

  @NonNull
  public final LinearLayout lineSysMessage;

  @NonNull
  public final TextView tvActivityMessageContent;

  @NonNull
  public final TextView tvActivityMessageTime;

  /**
   * Unread views exist only for activity, auxiliary and system messages. The run group notice
   * group has no matching field, so code that treats the four groups alike must handle it
   * separately.
   */
  @NonNull
  public final TextView tvActivityMessageUnRead;

  @NonNull
  public final TextView tvAuxiliaryMessageContent;

  @NonNull
  public final TextView tvAuxiliaryMessageTime;

  @NonNull
  public final TextView tvAuxiliaryMessageUnRead;

  /**
   * This is the only TextView outside the content, time and unread pattern the other groups
   * follow.
   */
  @NonNull
  public final TextView tvRunGroupNotice;

  @NonNull
  public final TextView tvRunGroupNoticeContent;

  @NonNull
  public final TextView tvRunGroupNoticeTime;

  @NonNull
  public final TextView tvSysMessageContent;

  @NonNull
  public final TextView tvSysMessageTime;

  @NonNull
  public final TextView tvSysMessageUnRead;

  /**
   * All twenty views arrive positionally, and twelve of them are TextViews. Swapping two TextView
   * arguments compiles but would put, say, a time into a content view, so bind's call must keep
   * this exact order.
   */
  public FragmentMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActivityMessage, @NonNull ImageView imgAuxiliaryMessage,
      @NonNull ImageView imgRunGroupNotice, @NonNull ImageView imgSysMessage,
      @NonNull LinearLayout lineActivityMessage, @NonNull LinearLayout lineAuxiliaryMessage,
      @NonNull LinearLayout lineRunGroupNotice, @NonNull LinearLayout lineSysMessage,
      @NonNull TextView tvActivityMessageContent, @NonNull TextView tvActivityMessageTime,
      @NonNull TextView tvActivityMessageUnRead, @NonNull TextView tvAuxiliaryMessageContent,
      @NonNull TextView tvAuxiliaryMessageTime, @NonNull TextView tvAuxiliaryMessageUnRead,
      @NonNull TextView tvRunGroupNotice, @NonNull TextView tvRunGroupNoticeContent,
      @NonNull TextView tvRunGroupNoticeTime, @NonNull TextView tvSysMessageContent,
      @NonNull TextView tvSysMessageTime, @NonNull TextView tvSysMessageUnRead) {
    this.rootView = rootView;
    this.imgActivityMessage = imgActivityMessage;
    this.imgAuxiliaryMessage = imgAuxiliaryMessage;
    this.imgRunGroupNotice = imgRunGroupNotice;
    this.imgSysMessage = imgSysMessage;
    this.lineActivityMessage = lineActivityMessage;
    this.lineAuxiliaryMessage = lineAuxiliaryMessage;
    this.lineRunGroupNotice = lineRunGroupNotice;
    this.lineSysMessage = lineSysMessage;
    this.tvActivityMessageContent = tvActivityMessageContent;
    this.tvActivityMessageTime = tvActivityMessageTime;
    this.tvActivityMessageUnRead = tvActivityMessageUnRead;
    this.tvAuxiliaryMessageContent = tvAuxiliaryMessageContent;
    this.tvAuxiliaryMessageTime = tvAuxiliaryMessageTime;
    this.tvAuxiliaryMessageUnRead = tvAuxiliaryMessageUnRead;
    this.tvRunGroupNotice = tvRunGroupNotice;
    this.tvRunGroupNoticeContent = tvRunGroupNoticeContent;
    this.tvRunGroupNoticeTime = tvRunGroupNoticeTime;
    this.tvSysMessageContent = tvSysMessageContent;
    this.tvSysMessageTime = tvSysMessageTime;
    this.tvSysMessageUnRead = tvSysMessageUnRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done through addView afterwards; the parent is
    // still passed so the root's layout params are built for it. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // The twenty lookups run in field order, so when several views are missing the report names
    // the first in that order. For example, if imgSysMessage and tvSysMessageTime are both absent,
    // only imgSysMessage is reported.
    missingId: {
      id = R.id.imgActivityMessage;
      ImageView imgActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMessage == null) {
        break missingId;
      }

      id = R.id.imgAuxiliaryMessage;
      ImageView imgAuxiliaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgAuxiliaryMessage == null) {
        break missingId;
      }

      id = R.id.imgRunGroupNotice;
      ImageView imgRunGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgRunGroupNotice == null) {
        break missingId;
      }

      id = R.id.imgSysMessage;
      ImageView imgSysMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSysMessage == null) {
        break missingId;
      }

      id = R.id.lineActivityMessage;
      LinearLayout lineActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityMessage == null) {
        break missingId;
      }

      id = R.id.lineAuxiliaryMessage;
      LinearLayout lineAuxiliaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineAuxiliaryMessage == null) {
        break missingId;
      }

      id = R.id.lineRunGroupNotice;
      LinearLayout lineRunGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineRunGroupNotice == null) {
        break missingId;
      }

      id = R.id.lineSysMessage;
      LinearLayout lineSysMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineSysMessage == null) {
        break missingId;
      }

      // From here on every lookup yields a TextView. findChildViewById is generic, so a view with
      // this id that is not a TextView fails with ClassCastException on assignment rather than
      // taking the missing-view path.
      id = R.id.tvActivityMessageContent;
      TextView tvActivityMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMessageContent == null) {
        break missingId;
      }

      id = R.id.tvActivityMessageTime;
      TextView tvActivityMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMessageTime == null) {
        break missingId;
      }

      id = R.id.tvActivityMessageUnRead;
      TextView tvActivityMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMessageUnRead == null) {
        break missingId;
      }

      id = R.id.tvAuxiliaryMessageContent;
      TextView tvAuxiliaryMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryMessageContent == null) {
        break missingId;
      }

      id = R.id.tvAuxiliaryMessageTime;
      TextView tvAuxiliaryMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryMessageTime == null) {
        break missingId;
      }

      id = R.id.tvAuxiliaryMessageUnRead;
      TextView tvAuxiliaryMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryMessageUnRead == null) {
        break missingId;
      }

      id = R.id.tvRunGroupNotice;
      TextView tvRunGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupNotice == null) {
        break missingId;
      }

      id = R.id.tvRunGroupNoticeContent;
      TextView tvRunGroupNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvRunGroupNoticeTime;
      TextView tvRunGroupNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGroupNoticeTime == null) {
        break missingId;
      }

      id = R.id.tvSysMessageContent;
      TextView tvSysMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMessageContent == null) {
        break missingId;
      }

      id = R.id.tvSysMessageTime;
      TextView tvSysMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMessageTime == null) {
        break missingId;
      }

      id = R.id.tvSysMessageUnRead;
      TextView tvSysMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMessageUnRead == null) {
        break missingId;
      }

      // The argument list must mirror the constructor's parameter order exactly. The FrameLayout
      // cast on the root is the last check and throws ClassCastException for any other root type.
      return new FragmentMessageBinding((FrameLayout) rootView, imgActivityMessage,
          imgAuxiliaryMessage, imgRunGroupNotice, imgSysMessage, lineActivityMessage,
          lineAuxiliaryMessage, lineRunGroupNotice, lineSysMessage, tvActivityMessageContent,
          tvActivityMessageTime, tvActivityMessageUnRead, tvAuxiliaryMessageContent,
          tvAuxiliaryMessageTime, tvAuxiliaryMessageUnRead, tvRunGroupNotice,
          tvRunGroupNoticeContent, tvRunGroupNoticeTime, tvSysMessageContent, tvSysMessageTime,
          tvSysMessageUnRead);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null. getResourceName turns it into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
