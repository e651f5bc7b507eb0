/*
 * Holds direct references to the views of the fragment_mine_achievements layout, so callers reach
 * them without repeated id lookups. inflate builds the layout and hands its root to bind, and
 * callers that already have the root call bind directly. bind checks seven child ids in a fixed
 * order and throws a NullPointerException naming the first one that is absent. When all seven are
 * found, it passes them to the constructor, and the final fields keep each binding tied to one
 * view tree.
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

import com.alvilio.horse.rungroup.R;

public final class FragmentMineAchievementsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineMineAchInfo;

  @NonNull
  public final LinearLayout lineMyBestAchievement;

  @NonNull
  public final LinearLayout lineMyCertificate;

  @NonNull
  public final LinearLayout lineMyMedal;

  @NonNull
  public final TextView tvCompleteCompetition;

  @NonNull
  public final TextView tvHalf;

  @NonNull
  public final TextView tvMarathon;

  /**
   * Views are taken by position. Four parameters are LinearLayout and three are TextView, so
   * swapped arguments of the same type still compile and wire the wrong views.
   */
  public FragmentMineAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineMineAchInfo, @NonNull LinearLayout lineMyBestAchievement,
      @NonNull LinearLayout lineMyCertificate, @NonNull LinearLayout lineMyMedal,
      @NonNull TextView tvCompleteCompetition, @NonNull TextView tvHalf,
      @NonNull TextView tvMarathon) {
    this.rootView = rootView;
    this.lineMineAchInfo = lineMineAchInfo;
    this.lineMyBestAchievement = lineMyBestAchievement;
    this.lineMyCertificate = lineMyCertificate;
    this.lineMyMedal = lineMyMedal;
    this.tvCompleteCompetition = tvCompleteCompetition;
    this.tvHalf = tvHalf;
    this.tvMarathon = tvMarathon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params for that parent.
    // Attaching is left to the addView below, so bind always gets the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if lineMyCertificate is absent, the break leaves id at R.id.lineMyCertificate and
    // the message ends in a name like package:id/lineMyCertificate. Later lookups never run, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.lineMineAchInfo;
      LinearLayout lineMineAchInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineMineAchInfo == null) {
        break missingId;
      }

      id = R.id.lineMyBestAchievement;
      LinearLayout lineMyBestAchievement = ViewBindings.findChildViewById(rootView, id);
      if (lineMyBestAchievement == null) {
        break missingId;
      }

      id = R.id.lineMyCertificate;
      LinearLayout lineMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (lineMyCertificate == null) {
        break missingId;
      }

      id = R.id.lineMyMedal;
      LinearLayout lineMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (lineMyMedal == null) {
        break missingId;
      }

      id = R.id.tvCompleteCompetition;
      TextView tvCompleteCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCompetition == null) {
        break missingId;
      }

      id = R.id.tvHalf;
      TextView tvHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvHalf == null) {
        break missingId;
      }

      id = R.id.tvMarathon;
      TextView tvMarathon = ViewBindings.findChildViewById(rootView, id);
      if (tvMarathon == null) {
        break missingId;
      }

      // This line is reached only once all seven views are found. A root that is not a
      // LinearLayout fails this cast with ClassCastException.
      return new FragmentMineAchievementsBinding((LinearLayout) rootView, lineMineAchInfo,
          lineMyBestAchievement, lineMyCertificate, lineMyMedal, tvCompleteCompetition, tvHalf,
          tvMarathon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
