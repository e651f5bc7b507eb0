/*
 * Holds typed references to the views of the fragment_outdoor_running layout so callers avoid
 * repeated lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up sixteen child views by id in a fixed order and constructs the binding only once every
 * one of them is found. A missing view stops the lookups at that point and becomes a
 * NullPointerException that names the resource id. All fields are final and set once in the
 * constructor, so a binding stays tied to the tree it was bound to.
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
import com.alvilio.horse.rungroup.R;

public final class FragmentOutdoorRunningBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id bottom_sheet rather than under a name matching the field.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ImageButton imgCloseLocal;

  @NonNull
  public final ImageButton imgGO;

  @NonNull
  public final LinearLayout lineLocal;

  @NonNull
  public final LinearLayout lineMap;

  @NonNull
  public final LinearLayout lineQCS;

  @NonNull
  public final LinearLayout lineSDMB;

  @NonNull
  public final LinearLayout lineStartRun;

  /**
   * Found under the id magic_indicator.
   */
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

  /**
   * Found under the id viewpager2, the same id the other pager-holding bindings in this package
   * look up.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views already resolved by bind and does no lookups or null checks itself, so a direct
   * caller must supply views from the same inflated tree.
   */
  public FragmentOutdoorRunningBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull ImageButton imgCloseLocal,
      @NonNull ImageButton imgGO, @NonNull LinearLayout lineLocal, @NonNull LinearLayout lineMap,
      @NonNull LinearLayout lineQCS, @NonNull LinearLayout lineSDMB,
      @NonNull LinearLayout lineStartRun, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout relativeContent, @NonNull RelativeLayout relayoutBSTip,
      @NonNull TextView tvActivityTip, @NonNull TextView tvClear, @NonNull TextView tvMB,
      @NonNull TextView tvOpenLocal, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imgCloseLocal = imgCloseLocal;
    this.imgGO = imgGO;
    this.lineLocal = lineLocal;
    this.lineMap = lineMap;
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
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no parent-generated layout
    // params and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutdoorRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
    // create layout params while the add happens below; the returned root is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_outdoor_running, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutdoorRunningBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the error message relies on that.
    int id;
    // Each break out of this labeled block skips the constructor call and falls through to the
    // error path below; only a full run of lookups reaches the return.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches the views under rootView and returns null when no view with
      // this id is there, which is the only failure this block checks.
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.imgCloseLocal;
      ImageButton imgCloseLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLocal == null) {
        break missingId;
      }

      // For example, if imgGO is absent, the break happens here with id equal to R.id.imgGO, and
      // none of the later lookups run.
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

      id = R.id.lineMap;
      LinearLayout lineMap = ViewBindings.findChildViewById(rootView, id);
      if (lineMap == null) {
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new FragmentOutdoorRunningBinding((FrameLayout) rootView, bottomSheet, imgCloseLocal,
          imgGO, lineLocal, lineMap, lineQCS, lineSDMB, lineStartRun, magicIndicator,
          relativeContent, relayoutBSTip, tvActivityTip, tvClear, tvMB, tvOpenLocal, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so a caller that catches binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
