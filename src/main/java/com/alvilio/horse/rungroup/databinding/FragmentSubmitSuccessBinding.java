/*
 * Binds the fragment_submit_success layout to a LinearLayout root, a BannerView and three
 * TextViews. inflate builds the tree and passes it to bind. bind looks up the four child views by
 * id in declaration order and builds the object only once all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class FragmentSubmitSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerView bannerAd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipAction;

  /**
   * Assigns the views as given; only bind guarantees they are non-null before this runs.
   */
  public FragmentSubmitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerAd, @NonNull TextView tvBack, @NonNull TextView tvTip,
      @NonNull TextView tvTipAction) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.tvBack = tvBack;
    this.tvTip = tvTip;
    this.tvTipAction = tvTipAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no parent-derived layout params are applied.
   */
  @NonNull
  public static FragmentSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView, so pass a parent whenever
   * attaching.
   */
  @NonNull
  public static FragmentSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order bannerAd, tvBack, tvTip, tvTipAction; e.g. with
   * tvTip absent, id holds R.id.tvTip and tvTipAction is not looked up.
   */
  @NonNull
  public static FragmentSubmitSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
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

      id = R.id.tvTipAction;
      TextView tvTipAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException rather
      // than the missing-view error.
      return new FragmentSubmitSuccessBinding((LinearLayout) rootView, bannerAd, tvBack, tvTip,
          tvTipAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
