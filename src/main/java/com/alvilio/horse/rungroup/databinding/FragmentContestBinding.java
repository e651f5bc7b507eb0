/*
 * Wraps the fragment_contest layout, which has a FrameLayout root, three LinearLayout children, a
 * RecyclerView and a SmartRefreshLayout. Callers get an instance from either inflate method, both
 * of which defer to bind, or by calling bind on a root they inflated themselves. bind resolves the
 * children in declaration order and either returns a fully populated binding or throws on the
 * first missing one. The fields are final and set once, so code holding the binding always sees
 * the views from that one inflation.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final LinearLayout lineOffGame;

  @NonNull
  public final LinearLayout lineOnLineGame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The constructor keeps whatever views it is given; only bind checks them for null.
   */
  public FragmentContestBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lineNoData,
      @NonNull LinearLayout lineOffGame, @NonNull LinearLayout lineOnLineGame,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.lineNoData = lineNoData;
    this.lineOffGame = lineOffGame;
    this.lineOnLineGame = lineOnLineGame;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout parameters
    // come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the returned root is the inflated view and not the
    // parent. The parent is still passed so the root's layout parameters can be built for that
    // container. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The lookup order decides which view is reported. If lineOffGame and recyclerView are both
    // absent, the break happens at lineOffGame, so only it is named.
    missingId: {
      id = R.id.lineNoData;
      // Each lookup searches the root's descendants and returns null rather than throwing when the
      // id is absent.
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = R.id.lineOffGame;
      LinearLayout lineOffGame = ViewBindings.findChildViewById(rootView, id);
      if (lineOffGame == null) {
        break missingId;
      }

      id = R.id.lineOnLineGame;
      LinearLayout lineOnLineGame = ViewBindings.findChildViewById(rootView, id);
      if (lineOnLineGame == null) {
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

      // Reached only when all five lookups succeed; the cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new FragmentContestBinding((FrameLayout) rootView, lineNoData, lineOffGame,
          lineOnLineGame, recyclerView, smartRefresh);
    }
    // id still holds the failed lookup's value, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
