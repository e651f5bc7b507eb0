/*
 * Binds the fragment_contest_activity_one layout: a FrameLayout root holding buttons btnBM and
 * btnCommit, a no-data LinearLayout, a RecyclerView, a SmartRefreshLayout and a LinearLayout under
 * the id tvToSign. inflate creates the root unattached, attaches it on request and passes it to
 * bind, which resolves six ids in order. A binding is returned only when all six are found;
 * otherwise the first missing id is reported by resource name.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContestActivityOneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnBM;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * A LinearLayout. bind assigns the lookup to this type, so a view of another kind under tvToSign
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvToSign;

  public FragmentContestActivityOneBinding(@NonNull FrameLayout rootView, @NonNull Button btnBM,
      @NonNull Button btnCommit, @NonNull LinearLayout lineNoData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull LinearLayout tvToSign) {
    this.rootView = rootView;
    this.btnBM = btnBM;
    this.btnCommit = btnCommit;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvToSign = tvToSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestActivityOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root instead of parent. A true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contest_activity_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestActivityOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBM;
      Button btnBM = ViewBindings.findChildViewById(rootView, id);
      if (btnBM == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.lineNoData;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvToSign;
      LinearLayout tvToSign = ViewBindings.findChildViewById(rootView, id);
      if (tvToSign == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a FrameLayout or the cast
      // throws.
      return new FragmentContestActivityOneBinding((FrameLayout) rootView, btnBM, btnCommit,
          lineNoData, recyclerView, smartRefresh, tvToSign);
    }
    // id holds the lookup that broke out. If btnBM and btnCommit exist but lineNoData does not,
    // the message ends in id/lineNoData and the remaining three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
