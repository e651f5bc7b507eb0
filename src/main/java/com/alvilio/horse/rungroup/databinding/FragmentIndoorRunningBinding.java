/*
 * Collects sixteen child views of the fragment_indoor_running layout, plus its FrameLayout root,
 * into public final fields. These are a NestedScrollView with ID bottom_sheet, a CoilImageView,
 * two image buttons, four LinearLayouts, a MagicIndicator, two RelativeLayouts, four text views
 * and a ViewPager2. inflate builds the view tree from the layout and passes its root to bind. bind
 * resolves each child by ID in a fixed order and either constructs the binding with all of them or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lhaolin.magiclib.magicindicator.MagicIndicator;
import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentIndoorRunningBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so the layout's top-level element
   * has to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names are camel case while some IDs differ: this field comes from bottom_sheet and
   * magicIndicator from magic_indicator, which matters when searching the layout for them.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final ImageButton imgCloseLocal;

  @NonNull
  public final ImageButton imgGO;

  @NonNull
  public final LinearLayout lineLocal;

  @NonNull
  public final LinearLayout lineQCS;

  @NonNull
  public final LinearLayout lineSDMB;

  @NonNull
  public final LinearLayout lineStartRun;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final RelativeLayout relayoutBSTip;

  @NonNull
  public final TextView tvActivityTip;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvMB;

  @NonNull
  public final TextView tvOpenLocal;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Assigns each argument to its field as is and performs no null or type checks of its own.
   */
  public FragmentIndoorRunningBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull CoilImageView coilImage,
      @NonNull ImageButton imgCloseLocal, @NonNull ImageButton imgGO,
      @NonNull LinearLayout lineLocal, @NonNull LinearLayout lineQCS,
      @NonNull LinearLayout lineSDMB, @NonNull LinearLayout lineStartRun,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout relativeContent,
      @NonNull RelativeLayout relayoutBSTip, @NonNull TextView tvActivityTip,
      @NonNull TextView tvClear, @NonNull TextView tvMB, @NonNull TextView tvOpenLocal,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coilImage = coilImage;
    this.imgCloseLocal = imgCloseLocal;
    this.imgGO = imgGO;
    this.lineLocal = lineLocal;
    this.lineQCS = lineQCS;
    this.lineSDMB = lineSDMB;
    this.lineStartRun = lineStartRun;
    this.magicIndicator = magicIndicator;
    this.relativeContent = relativeContent;
    this.relayoutBSTip = relayoutBSTip;
    this.tvActivityTip = tvActivityTip;
    this.tvClear = tvClear;
    this.tvMB = tvMB;
    this.tvOpenLocal = tvOpenLocal;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndoorRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndoorRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater uses parent only for layout params. Attaching,
    // when asked, happens in the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_indoor_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndoorRunningBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the ID that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first one, starting
      // with bottom_sheet, appears in the error.
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coilImage;
      // The result is assigned to a CoilImageView variable, so a view with this ID of an unrelated
      // class would cause a ClassCastException here rather than the missing-view error.
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.imgCloseLocal;
      ImageButton imgCloseLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLocal == null) {
        break missingId;
      }

      id = R.id.imgGO;
      ImageButton imgGO = ViewBindings.findChildViewById(rootView, id);
      if (imgGO == null) {
        break missingId;
      }

      id = R.id.lineLocal;
      LinearLayout lineLocal = ViewBindings.findChildViewById(rootView, id);
      if (lineLocal == null) {
        break missingId;
      }

      id = R.id.lineQCS;
      LinearLayout lineQCS = ViewBindings.findChildViewById(rootView, id);
      if (lineQCS == null) {
        break missingId;
      }

      id = R.id.lineSDMB;
      LinearLayout lineSDMB = ViewBindings.findChildViewById(rootView, id);
      if (lineSDMB == null) {
        break missingId;
      }

      id = R.id.lineStartRun;
      LinearLayout lineStartRun = ViewBindings.findChildViewById(rootView, id);
      if (lineStartRun == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.relativeContent;
      RelativeLayout relativeContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.relayoutBSTip;
      RelativeLayout relayoutBSTip = ViewBindings.findChildViewById(rootView, id);
      if (relayoutBSTip == null) {
        break missingId;
      }

      id = R.id.tvActivityTip;
      TextView tvActivityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTip == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvMB;
      TextView tvMB = ViewBindings.findChildViewById(rootView, id);
      if (tvMB == null) {
        break missingId;
      }

      id = R.id.tvOpenLocal;
      TextView tvOpenLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocal == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new FragmentIndoorRunningBinding((FrameLayout) rootView, bottomSheet, coilImage,
          imgCloseLocal, imgGO, lineLocal, lineQCS, lineSDMB, lineStartRun, magicIndicator,
          relativeContent, relayoutBSTip, tvActivityTip, tvClear, tvMB, tvOpenLocal, viewpager2);
    }
    // Converts the failed ID into its full resource name, such as package:id/tvClear, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
