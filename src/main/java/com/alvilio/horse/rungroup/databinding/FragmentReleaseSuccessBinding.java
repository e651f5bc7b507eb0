/*
 * Binds the fragment_release_success layout, a LinearLayout root holding a BannerView and two
 * TextViews, so the views can be reached as final fields. inflate inflates the layout and
 * delegates to bind. bind checks bannerAd, tvBack and tvTip in that order and builds the binding
 * only if all three exist; otherwise it throws with the first missing ID.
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

import com.alvilio.horse.baselibrary.view.banner.BannerView;
import com.alvilio.horse.rungroup.R;

public final class FragmentReleaseSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as BannerView, so bind fails with ClassCastException rather than the missing-view error
   * if this ID belongs to a view of another class.
   */
  @NonNull
  public final BannerView bannerAd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTip;

  public FragmentReleaseSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerAd, @NonNull TextView tvBack, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.tvBack = tvBack;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_release_success, parent, false);
    // Because attachment happens after inflation, a true flag with a null parent throws at addView
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.bannerAd;
      BannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentReleaseSuccessBinding((LinearLayout) rootView, bannerAd, tvBack, tvTip);
    }
    // Only reached through a break, when id holds the first of the three IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
