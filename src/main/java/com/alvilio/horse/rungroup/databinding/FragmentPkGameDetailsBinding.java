/*
 * Holds direct references to the views of the PK game details layout: a FrameLayout root with four
 * Buttons, one ImageView, three LinearLayouts, two RecyclerViews and nine TextViews. inflate
 * builds the tree from R.layout.fragment_pk_game_details and passes its root to bind. bind looks
 * up all nineteen child views by id in a fixed order and either returns a fully populated binding
 * or throws on the first one it cannot find. An instance produced by bind therefore has every
 * field non-null, so using code can read any of them without checks.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentPkGameDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnCancelBM;

  @NonNull
  public final Button btnCancelPK;

  @NonNull
  public final Button btnChooseBMRunGroup;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivActionTip;

  @NonNull
  public final LinearLayout lineGroupNoData;

  @NonNull
  public final LinearLayout lineMemberNoData;

  @NonNull
  public final LinearLayout lineMyRunGroup;

  /**
   * Bound from R.id.recyclerView; it and recyclerView1 are distinct views with distinct ids, and
   * nothing in this class ties either one to a particular data set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvGroupTip;

  @NonNull
  public final TextView tvKilocalorie;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPKJob;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYQ;

  @NonNull
  public final TextView tvYQGroup;

  /**
   * Only stores references and does not validate them; the annotations are not enforced at
   * runtime, so the non-null guarantee holds only for instances created through bind.
   */
  public FragmentPkGameDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancelBM,
      @NonNull Button btnCancelPK, @NonNull Button btnChooseBMRunGroup, @NonNull Button btnSave,
      @NonNull ImageView ivActionTip, @NonNull LinearLayout lineGroupNoData,
      @NonNull LinearLayout lineMemberNoData, @NonNull LinearLayout lineMyRunGroup,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull TextView tvGroupNum, @NonNull TextView tvGroupTip, @NonNull TextView tvKilocalorie,
      @NonNull TextView tvName, @NonNull TextView tvPKJob, @NonNull TextView tvPeople,
      @NonNull TextView tvTime, @NonNull TextView tvYQ, @NonNull TextView tvYQGroup) {
    this.rootView = rootView;
    this.btnCancelBM = btnCancelBM;
    this.btnCancelPK = btnCancelPK;
    this.btnChooseBMRunGroup = btnChooseBMRunGroup;
    this.btnSave = btnSave;
    this.ivActionTip = ivActionTip;
    this.lineGroupNoData = lineGroupNoData;
    this.lineMemberNoData = lineMemberNoData;
    this.lineMyRunGroup = lineMyRunGroup;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupTip = tvGroupTip;
    this.tvKilocalorie = tvKilocalorie;
    this.tvName = tvName;
    this.tvPKJob = tvPKJob;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
    this.tvYQ = tvYQ;
    this.tvYQGroup = tvYQGroup;
  }

  /**
   * Overrides ViewBinding's getRoot with a narrowed FrameLayout return type, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the caller must
    // add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout itself and uses parent only
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pk_game_details, parent, false);
    // Attaching happens before bind, which makes no difference to the result because bind searches
    // only beneath root and never looks at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkGameDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a null result breaks out with id naming that view. For
    // example, if R.id.btnCancelPK is absent, the second lookup returns null, id still holds
    // R.id.btnCancelPK, and control skips the return; the seventeen later views are never looked
    // up.
    missingId: {
      id = R.id.btnCancelBM;
      Button btnCancelBM = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBM == null) {
        break missingId;
      }

      id = R.id.btnCancelPK;
      Button btnCancelPK = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPK == null) {
        break missingId;
      }

      id = R.id.btnChooseBMRunGroup;
      Button btnChooseBMRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBMRunGroup == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivActionTip;
      ImageView ivActionTip = ViewBindings.findChildViewById(rootView, id);
      if (ivActionTip == null) {
        break missingId;
      }

      id = R.id.lineGroupNoData;
      LinearLayout lineGroupNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineGroupNoData == null) {
        break missingId;
      }

      id = R.id.lineMemberNoData;
      LinearLayout lineMemberNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineMemberNoData == null) {
        break missingId;
      }

      id = R.id.lineMyRunGroup;
      LinearLayout lineMyRunGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineMyRunGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.tvGroupNum;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tvGroupTip;
      TextView tvGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTip == null) {
        break missingId;
      }

      id = R.id.tvKilocalorie;
      TextView tvKilocalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvKilocalorie == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPKJob;
      TextView tvPKJob = ViewBindings.findChildViewById(rootView, id);
      if (tvPKJob == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYQ;
      TextView tvYQ = ViewBindings.findChildViewById(rootView, id);
      if (tvYQ == null) {
        break missingId;
      }

      id = R.id.tvYQGroup;
      TextView tvYQGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvYQGroup == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, such as the nine TextViews and two
      // RecyclerViews, so a reordering here would still compile but store views in the wrong
      // fields. The cast requires the layout root to be a FrameLayout or a subclass.
      return new FragmentPkGameDetailsBinding((FrameLayout) rootView, btnCancelBM, btnCancelPK,
          btnChooseBMRunGroup, btnSave, ivActionTip, lineGroupNoData, lineMemberNoData,
          lineMyRunGroup, recyclerView, recyclerView1, tvGroupNum, tvGroupTip, tvKilocalorie,
          tvName, tvPKJob, tvPeople, tvTime, tvYQ, tvYQGroup);
    }
    // Reached only through a break; the resource name of the first missing id is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
