/*
 * Binds the fragment_clock_run_details layout: a FrameLayout root with an activity details button,
 * a member LinearLayout, a RecyclerView and four TextViews. A binding is built either through
 * inflate, which inflates unattached, optionally adds the root to the parent and calls bind, or
 * through bind on an existing root. bind resolves seven ids in declaration order. The first
 * missing one ends the search and is reported in a NullPointerException, so a returned binding
 * never holds a null field.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentClockRunDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnActivityDetails;

  @NonNull
  public final LinearLayout lineMember;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClockMembers;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public FragmentClockRunDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActivityDetails, @NonNull LinearLayout lineMember,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClockMembers,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivityDetails = btnActivityDetails;
    this.lineMember = lineMember;
    this.recyclerView = recyclerView;
    this.tvClockMembers = tvClockMembers;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockRunDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockRunDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater hands back the layout root itself. A
    // requested attachment is done with addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clock_run_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockRunDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below with a
    // break, while success returns from inside the block.
    missingId: {
      id = R.id.btnActivityDetails;
      Button btnActivityDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityDetails == null) {
        break missingId;
      }

      id = R.id.lineMember;
      LinearLayout lineMember = ViewBindings.findChildViewById(rootView, id);
      if (lineMember == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClockMembers;
      TextView tvClockMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvClockMembers == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; the seven views are passed in constructor
      // order.
      return new FragmentClockRunDetailsBinding((FrameLayout) rootView, btnActivityDetails,
          lineMember, recyclerView, tvClockMembers, tvContent, tvTime, tvTitle);
    }
    // If tvContent is missing, the lookups before it succeed, id is R.id.tvContent when the break
    // fires, and the message ends in id/tvContent. tvTime and tvTitle are then not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
