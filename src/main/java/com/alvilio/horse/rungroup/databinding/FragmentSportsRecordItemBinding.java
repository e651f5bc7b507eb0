/*
 * Binds the small fragment_sports_record_item layout, whose LinearLayout root holds two required
 * text views. inflate creates the tree and hands it to bind, which finds both views or throws
 * naming the missing one.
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

public final class FragmentSportsRecordItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView runDaysText;

  @NonNull
  public final TextView runKilometersText;

  public FragmentSportsRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView runDaysText, @NonNull TextView runKilometersText) {
    this.rootView = rootView;
    this.runDaysText = runDaysText;
    this.runKilometersText = runKilometersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. The view is added afterwards only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sports_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsRecordItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If tvRunDays exists but tvRunKilometers does not, id has already moved on to
    // R.id.tvRunKilometers before the break, so the message names the second view.
    missingId: {
      id = R.id.tvRunDays;
      TextView runDaysText = ViewBindings.findChildViewById(rootView, id);
      if (runDaysText == null) {
        break missingId;
      }

      id = R.id.tvRunKilometers;
      TextView runKilometersText = ViewBindings.findChildViewById(rootView, id);
      if (runKilometersText == null) {
        break missingId;
      }

      // Both text views are present here; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new FragmentSportsRecordItemBinding((LinearLayout) rootView, runDaysText,
          runKilometersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
