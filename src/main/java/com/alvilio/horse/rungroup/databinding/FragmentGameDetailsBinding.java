/*
 * Binds the fragment_game_details layout to a holder of eleven views under a LinearLayout root:
 * four buttons, two LinearLayout containers, four text views and a WebView. inflate turns the
 * layout into views and hands the root to bind. bind finds each child by id and builds the holder
 * only if every one exists, so all fields are non-null once a holder is returned. lineFinished and
 * lineUnFinished are both bound; choosing which one is shown is left to the code that uses the
 * holder.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentGameDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheckZS;

  @NonNull
  public final Button btnReUpLoadCJ;

  @NonNull
  public final Button btnToRun;

  @NonNull
  public final Button btnUploadCJ;

  @NonNull
  public final LinearLayout lineFinished;

  @NonNull
  public final LinearLayout lineUnFinished;

  @NonNull
  public final TextView tvActivityFinish;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTipGame;

  @NonNull
  public final WebView webView;

  public FragmentGameDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckZS,
      @NonNull Button btnReUpLoadCJ, @NonNull Button btnToRun, @NonNull Button btnUploadCJ,
      @NonNull LinearLayout lineFinished, @NonNull LinearLayout lineUnFinished,
      @NonNull TextView tvActivityFinish, @NonNull TextView tvMileage,
      @NonNull TextView tvSpendTime, @NonNull TextView tvTipGame, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCheckZS = btnCheckZS;
    this.btnReUpLoadCJ = btnReUpLoadCJ;
    this.btnToRun = btnToRun;
    this.btnUploadCJ = btnUploadCJ;
    this.lineFinished = lineFinished;
    this.lineUnFinished = lineUnFinished;
    this.tvActivityFinish = tvActivityFinish;
    this.tvMileage = tvMileage;
    this.tvSpendTime = tvSpendTime;
    this.tvTipGame = tvTipGame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to resolve against until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, which is what bind must search;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, starting with btnCheckZS. The first one that returns null ends
      // the search, so later ids are not checked.
      id = R.id.btnCheckZS;
      Button btnCheckZS = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckZS == null) {
        break missingId;
      }

      id = R.id.btnReUpLoadCJ;
      Button btnReUpLoadCJ = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpLoadCJ == null) {
        break missingId;
      }

      id = R.id.btnToRun;
      Button btnToRun = ViewBindings.findChildViewById(rootView, id);
      if (btnToRun == null) {
        break missingId;
      }

      id = R.id.btnUploadCJ;
      Button btnUploadCJ = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCJ == null) {
        break missingId;
      }

      id = R.id.lineFinished;
      LinearLayout lineFinished = ViewBindings.findChildViewById(rootView, id);
      if (lineFinished == null) {
        break missingId;
      }

      id = R.id.lineUnFinished;
      LinearLayout lineUnFinished = ViewBindings.findChildViewById(rootView, id);
      if (lineUnFinished == null) {
        break missingId;
      }

      id = R.id.tvActivityFinish;
      TextView tvActivityFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFinish == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvSpendTime;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.tvTipGame;
      TextView tvTipGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGame == null) {
        break missingId;
      }

      // R.id.webView and R.id.lineUnFinished are the same id constants the fragment_games_details
      // binding uses. Each bind searches only its own inflated root, so the two layouts never
      // share these views.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the declared rootView type;
      // any other root type throws ClassCastException.
      return new FragmentGameDetailsBinding((LinearLayout) rootView, btnCheckZS, btnReUpLoadCJ,
          btnToRun, btnUploadCJ, lineFinished, lineUnFinished, tvActivityFinish, tvMileage,
          tvSpendTime, tvTipGame, webView);
    }
    // Example: if every view through tvSpendTime is found but tvTipGame is not, id holds
    // R.id.tvTipGame and the message ends with its name, such as
    // com.alvilio.horse.rungroup:id/tvTipGame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
