/*
 * Binds the my-certificate layout, a LinearLayout root holding a MagicIndicator, a TextView and a
 * ViewPager2. Either inflate overload inflates the layout and hands the root to bind, which finds
 * the three views by id and builds the binding only when all are present. If a view is missing,
 * bind throws with that view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.rungroup.R;

public final class FragmentMyCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDownloadGz;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references; bind is where each one is checked for null before this runs.
   */
  public FragmentMyCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDownloadGz,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvDownloadGz = tvDownloadGz;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id name magic_indicator differs from the field name, so renaming one does not rename
      // the other.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvDownloadGz;
      TextView tvDownloadGz = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadGz == null) {
        break missingId;
      }

      // The id viewpager2 backs the field viewPager, the same id the my-game binding looks up in
      // its own layout.
      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentMyCertificateBinding((LinearLayout) rootView, magicIndicator,
          tvDownloadGz, viewPager);
    }
    // id still holds the failed lookup, so the message names that view, for example
    // "<package>:id/tvDownloadGz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
