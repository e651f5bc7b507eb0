/*
 * Wraps the view tree inflated from R.layout.fragment_my_medal, whose root is a FrameLayout, and
 * exposes thirteen of its child views as final public fields. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and builds the object only when all
 * thirteen are present. The first absent view stops the lookup with a NullPointerException that
 * names its resource. Once built, the fields never change, so callers read views from the binding
 * instead of repeating id lookups.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentMyMedalBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to FrameLayout; getRoot returns this same instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CoilImageView coilMedal;

  @NonNull
  public final FrameLayout frameCheckMedal;

  /**
   * Each of the six RecyclerView fields holds a separate list found by its own id. The constructor
   * and bind take them in the order Five, Four, One, Six, Three, Two rather than in numeric order,
   * so positional constructor arguments must follow that order.
   */
  @NonNull
  public final RecyclerView recyclerViewFive;

  @NonNull
  public final RecyclerView recyclerViewFour;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewSix;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * This field is typed as ImageButton even though its name starts with tv, so TextView methods
   * are not available on it.
   */
  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvMedalCreateTime;

  @NonNull
  public final TextView tvMedalGZ;

  @NonNull
  public final TextView tvMedalName;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that ensures
   * every argument was actually found.
   */
  public FragmentMyMedalBinding(@NonNull FrameLayout rootView, @NonNull Button btnShare,
      @NonNull CoilImageView coilMedal, @NonNull FrameLayout frameCheckMedal,
      @NonNull RecyclerView recyclerViewFive, @NonNull RecyclerView recyclerViewFour,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewSix,
      @NonNull RecyclerView recyclerViewThree, @NonNull RecyclerView recyclerViewTwo,
      @NonNull ImageButton tvCancel, @NonNull TextView tvMedalCreateTime,
      @NonNull TextView tvMedalGZ, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.coilMedal = coilMedal;
    this.frameCheckMedal = frameCheckMedal;
    this.recyclerViewFive = recyclerViewFive;
    this.recyclerViewFour = recyclerViewFour;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewSix = recyclerViewSix;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTwo = recyclerViewTwo;
    this.tvCancel = tvCancel;
    this.tvMedalCreateTime = tvMedalCreateTime;
    this.tvMedalGZ = tvMedalGZ;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes get no container to resolve
   * against; the caller is expected to add the view itself.
   */
  @NonNull
  public static FragmentMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view; attaching happens separately below. If attachToParent is
    // true but parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMedalBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this block early and falls through to the exception, and the return inside
    // the block runs only when every lookup succeeds. Lookups go in field order, so if both
    // frameCheckMedal and tvMedalName are missing, id is R.id.frameCheckMedal when the block exits
    // and that name is reported.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.coilMedal;
      CoilImageView coilMedal = ViewBindings.findChildViewById(rootView, id);
      if (coilMedal == null) {
        break missingId;
      }

      id = R.id.frameCheckMedal;
      FrameLayout frameCheckMedal = ViewBindings.findChildViewById(rootView, id);
      if (frameCheckMedal == null) {
        break missingId;
      }

      id = R.id.recyclerViewFive;
      RecyclerView recyclerViewFive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFive == null) {
        break missingId;
      }

      id = R.id.recyclerViewFour;
      RecyclerView recyclerViewFour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFour == null) {
        break missingId;
      }

      id = R.id.recyclerViewOne;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerViewSix;
      RecyclerView recyclerViewSix = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSix == null) {
        break missingId;
      }

      id = R.id.recyclerViewThree;
      RecyclerView recyclerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewThree == null) {
        break missingId;
      }

      id = R.id.recyclerViewTwo;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMedalCreateTime;
      TextView tvMedalCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCreateTime == null) {
        break missingId;
      }

      id = R.id.tvMedalGZ;
      TextView tvMedalGZ = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGZ == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout, even when
      // all children were found.
      return new FragmentMyMedalBinding((FrameLayout) rootView, btnShare, coilMedal,
          frameCheckMedal, recyclerViewFive, recyclerViewFour, recyclerViewOne, recyclerViewSix,
          recyclerViewThree, recyclerViewTwo, tvCancel, tvMedalCreateTime, tvMedalGZ, tvMedalName);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
