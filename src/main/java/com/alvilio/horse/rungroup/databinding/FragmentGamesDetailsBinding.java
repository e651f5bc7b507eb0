/*
 * Binds the fragment_games_details layout, whose root is a FrameLayout, to a holder of eight
 * children: a button, a check box, two LinearLayouts, three text views and a WebView. inflate
 * turns the layout into views and gives the root to bind. bind finds each child by id and returns
 * the holder only when all are present; otherwise it throws with the first missing id's name. The
 * holder sets no state on the views, so reading the check box or filling the WebView is left to
 * its users.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentGamesDetailsBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout and bind's cast requires the layout's root
   * to be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnBM;

  /**
   * Looked up by R.id.checkBox_icon; the field name and the id spelling differ.
   */
  @NonNull
  public final CheckBox checkBoxIcon;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final LinearLayout lineUnFinished;

  @NonNull
  public final TextView tvActivityGZ;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final WebView webView;

  public FragmentGamesDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnBM,
      @NonNull CheckBox checkBoxIcon, @NonNull LinearLayout linAgreement,
      @NonNull LinearLayout lineUnFinished, @NonNull TextView tvActivityGZ,
      @NonNull TextView tvRed, @NonNull TextView tvServiceAgreement, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBM = btnBM;
    this.checkBoxIcon = checkBoxIcon;
    this.linAgreement = linAgreement;
    this.lineUnFinished = lineUnFinished;
    this.tvActivityGZ = tvActivityGZ;
    this.tvRed = tvRed;
    this.tvServiceAgreement = tvServiceAgreement;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the FrameLayout root itself. parent is passed only for
    // layout params, and addView uses it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_games_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBM;
      Button btnBM = ViewBindings.findChildViewById(rootView, id);
      if (btnBM == null) {
        break missingId;
      }

      id = R.id.checkBox_icon;
      CheckBox checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.linAgreement;
      LinearLayout linAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linAgreement == null) {
        break missingId;
      }

      // This id and R.id.webView are also bound by the fragment_game_details binding; here they
      // are searched only under this layout's root.
      id = R.id.lineUnFinished;
      LinearLayout lineUnFinished = ViewBindings.findChildViewById(rootView, id);
      if (lineUnFinished == null) {
        break missingId;
      }

      id = R.id.tvActivityGZ;
      TextView tvActivityGZ = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGZ == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a LinearLayout root, as in the
      // sibling layouts, would throw ClassCastException.
      return new FragmentGamesDetailsBinding((FrameLayout) rootView, btnBM, checkBoxIcon,
          linAgreement, lineUnFinished, tvActivityGZ, tvRed, tvServiceAgreement, webView);
    }
    // Example: with the check box missing, id holds R.id.checkBox_icon and the message names it,
    // like com.alvilio.horse.rungroup:id/checkBox_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
