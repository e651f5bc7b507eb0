/*
 * Gives typed access to the fragment_customer_service layout, a LinearLayout root with a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView below it. The two inflate
 * methods inflate the layout and defer to bind, which resolves the four children in order. The
 * binding is constructed only after every lookup succeeds, so its final fields are never null when
 * it is obtained through bind.
 */
package com.alvilio.horse.rungroup.databinding;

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

import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linlxKf;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPhone;

  /**
   * Stores the given views as they are; null checks happen in bind.
   */
  public FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linlxKf, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.linlxKf = linlxKf;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's LinearLayout so bind can cast
    // it. Adding it afterwards gives the same attached result. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // On a break, id holds the last id tried. If linlxKf is found and recyclerView is not,
    // recyclerView's resource name appears in the exception and the last two lookups never run.
    missingId: {
      id = R.id.linlxKf;
      LinearLayout linlxKf = ViewBindings.findChildViewById(rootView, id);
      if (linlxKf == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, linlxKf, recyclerView,
          smartRefresh, tvPhone);
    }
    // The numeric id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
