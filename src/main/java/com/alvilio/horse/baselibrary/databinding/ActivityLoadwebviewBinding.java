/*
 * inflate builds the view tree of activity_loadwebview, and bind finds the two required child
 * views and wraps them together with the root. Binding fails at once if either view is absent, so
 * the layout and this class must keep the same ids.
 */
package com.alvilio.horse.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.R;

/**
 * Holds the views of activity_loadwebview under a LinearLayout root: pb_progress, webview.
 */
public final class ActivityLoadwebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar b;

  @NonNull
  public final WebView c;

  public ActivityLoadwebviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar b,
      @NonNull WebView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params of the parent's type. When
   * attachToParent is true the view is added by hand, so the parent must not be null.
   */
  @NonNull
  public static ActivityLoadwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loadwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws. The views are searched below the
   * root, pb_progress first and then webview.
   */
  @NonNull
  public static ActivityLoadwebviewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id left in id for the message.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ActivityLoadwebviewBinding((LinearLayout) rootView, b, c);
    }
    // getResourceName gives the full name, so a missing webview reads as "Missing required view
    // with ID: <package>:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
