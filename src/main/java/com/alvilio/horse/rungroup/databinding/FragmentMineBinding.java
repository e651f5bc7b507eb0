/*
 * Gives typed, final references to the views of the fragment_mine layout: 24 fields besides the
 * RelativeLayout root. Among them are five CoilImageViews, eight LinearLayouts, eight TextViews
 * and a nested ViewToolbarMineBinding for the included toolbar. inflate creates the tree and
 * passes its root to bind, and bind may also be called on an existing root. bind resolves the ids
 * one by one in name order and stops at the first one absent with a NullPointerException naming
 * it. It builds the binding only when every view is present.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoilImageView headerTitle;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout linSFRZ;

  @NonNull
  public final LinearLayout lineMyAchievements;

  @NonNull
  public final LinearLayout lineMyGame;

  @NonNull
  public final LinearLayout lineMyOrder;

  @NonNull
  public final LinearLayout lineMyPoints;

  @NonNull
  public final LinearLayout lineMyRunGroup;

  @NonNull
  public final LinearLayout linePersonalHomePage;

  @NonNull
  public final LinearLayout lineSportRecord;

  /**
   * The four medal fields are declared and looked up in name order Four, One, Three, Two, not
   * numeric order. Match them by name, never by position.
   */
  @NonNull
  public final CoilImageView medalFour;

  @NonNull
  public final CoilImageView medalOne;

  @NonNull
  public final CoilImageView medalThree;

  @NonNull
  public final CoilImageView medalTwo;

  /**
   * A nested binding created from the view with id toolbar_title, not the raw view.
   */
  @NonNull
  public final ViewToolbarMineBinding toolbarTitle;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTipMe;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvRZ;

  @NonNull
  public final TextView tvRunDays;

  @NonNull
  public final TextView tvRunKilometers;

  /**
   * Takes 25 views by position, including eight LinearLayouts, eight TextViews and five
   * CoilImageViews. Reordering arguments of the same type compiles without error yet wires the
   * wrong views, so the call at the end of bind must follow this exact order.
   */
  public FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull CoilImageView headerTitle, @NonNull ImageView imgSex, @NonNull ImageView ivOrder,
      @NonNull LinearLayout linSFRZ, @NonNull LinearLayout lineMyAchievements,
      @NonNull LinearLayout lineMyGame, @NonNull LinearLayout lineMyOrder,
      @NonNull LinearLayout lineMyPoints, @NonNull LinearLayout lineMyRunGroup,
      @NonNull LinearLayout linePersonalHomePage, @NonNull LinearLayout lineSportRecord,
      @NonNull CoilImageView medalFour, @NonNull CoilImageView medalOne,
      @NonNull CoilImageView medalThree, @NonNull CoilImageView medalTwo,
      @NonNull ViewToolbarMineBinding toolbarTitle, @NonNull TextView tvCheckMore,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvOrderTipMe,
      @NonNull TextView tvPersonInfo, @NonNull TextView tvRZ, @NonNull TextView tvRunDays,
      @NonNull TextView tvRunKilometers) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.imgSex = imgSex;
    this.ivOrder = ivOrder;
    this.linSFRZ = linSFRZ;
    this.lineMyAchievements = lineMyAchievements;
    this.lineMyGame = lineMyGame;
    this.lineMyOrder = lineMyOrder;
    this.lineMyPoints = lineMyPoints;
    this.lineMyRunGroup = lineMyRunGroup;
    this.linePersonalHomePage = linePersonalHomePage;
    this.lineSportRecord = lineSportRecord;
    this.medalFour = medalFour;
    this.medalOne = medalOne;
    this.medalThree = medalThree;
    this.medalTwo = medalTwo;
    this.toolbarTitle = toolbarTitle;
    this.tvCheckMore = tvCheckMore;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOrderTipMe = tvOrderTipMe;
    this.tvPersonInfo = tvPersonInfo;
    this.tvRZ = tvRZ;
    this.tvRunDays = tvRunDays;
    this.tvRunKilometers = tvRunKilometers;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies the root's layout params here; the explicit addView
    // does the attaching. So attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so at any break it holds the id that failed. Example:
    // if tvName is absent, the 18 lookups before it have succeeded, and the break leaves id at
    // R.id.tvName, so the exception names it. tvOrderTipMe and every later id are never checked.
    missingId: {
      id = R.id.header_title;
      // The generic lookup casts to CoilImageView at this assignment. A view of another type under
      // header_title throws ClassCastException rather than breaking out; note the id is
      // header_title while the field is headerTitle.
      CoilImageView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgSex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.linSFRZ;
      LinearLayout linSFRZ = ViewBindings.findChildViewById(rootView, id);
      if (linSFRZ == null) {
        break missingId;
      }

      id = R.id.lineMyAchievements;
      LinearLayout lineMyAchievements = ViewBindings.findChildViewById(rootView, id);
      if (lineMyAchievements == null) {
        break missingId;
      }

      id = R.id.lineMyGame;
      LinearLayout lineMyGame = ViewBindings.findChildViewById(rootView, id);
      if (lineMyGame == null) {
        break missingId;
      }

      id = R.id.lineMyOrder;
      LinearLayout lineMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineMyOrder == null) {
        break missingId;
      }

      id = R.id.lineMyPoints;
      LinearLayout lineMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (lineMyPoints == null) {
        break missingId;
      }

      id = R.id.lineMyRunGroup;
      LinearLayout lineMyRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineMyRunGroup == null) {
        break missingId;
      }

      id = R.id.linePersonalHomePage;
      LinearLayout linePersonalHomePage = ViewBindings.findChildViewById(rootView, id);
      if (linePersonalHomePage == null) {
        break missingId;
      }

      id = R.id.lineSportRecord;
      LinearLayout lineSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (lineSportRecord == null) {
        break missingId;
      }

      id = R.id.medalFour;
      CoilImageView medalFour = ViewBindings.findChildViewById(rootView, id);
      if (medalFour == null) {
        break missingId;
      }

      id = R.id.medalOne;
      CoilImageView medalOne = ViewBindings.findChildViewById(rootView, id);
      if (medalOne == null) {
        break missingId;
      }

      id = R.id.medalThree;
      CoilImageView medalThree = ViewBindings.findChildViewById(rootView, id);
      if (medalThree == null) {
        break missingId;
      }

      id = R.id.medalTwo;
      CoilImageView medalTwo = ViewBindings.findChildViewById(rootView, id);
      if (medalTwo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Found as a plain View and handed to ViewToolbarMineBinding.bind right away, before any of
      // the TextView lookups. The binding stores that nested result, not this view.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      ViewToolbarMineBinding binding_toolbarTitle = ViewToolbarMineBinding.bind(toolbarTitle);

      id = R.id.tvCheckMore;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderTipMe;
      TextView tvOrderTipMe = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTipMe == null) {
        break missingId;
      }

      id = R.id.tvPersonInfo;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tvRZ;
      TextView tvRZ = ViewBindings.findChildViewById(rootView, id);
      if (tvRZ == null) {
        break missingId;
      }

      id = R.id.tvRunDays;
      TextView tvRunDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDays == null) {
        break missingId;
      }

      id = R.id.tvRunKilometers;
      TextView tvRunKilometers = ViewBindings.findChildViewById(rootView, id);
      if (tvRunKilometers == null) {
        break missingId;
      }

      // This line is reached only when all 24 lookups succeed. The arguments follow the
      // constructor's order exactly, and the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new FragmentMineBinding((RelativeLayout) rootView, headerTitle, imgSex, ivOrder,
          linSFRZ, lineMyAchievements, lineMyGame, lineMyOrder, lineMyPoints, lineMyRunGroup,
          linePersonalHomePage, lineSportRecord, medalFour, medalOne, medalThree, medalTwo,
          binding_toolbarTitle, tvCheckMore, tvId, tvName, tvOrderTipMe, tvPersonInfo, tvRZ,
          tvRunDays, tvRunKilometers);
    }
    // getResourceName turns the failed id into a full name of the form package:type/entry, which
    // makes the message identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
