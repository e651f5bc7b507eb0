/*
 * Gives typed access to the views of R.layout.fragment_certificate_authentication: a commit Button
 * and two CoilImageViews under a LinearLayout root. inflate creates the tree and calls bind, which
 * looks up the three children by id in order and either returns a binding holding all of them or
 * throws, naming the first id not found.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class FragmentCertificateAuthenticationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final CoilImageView frontImageView;

  @NonNull
  public final CoilImageView backImageView;

  /**
   * coilImageFM is stored as frontImageView and coilImageZM as backImageView. Both have the same
   * type, so swapping the arguments would compile but bind the views the wrong way round.
   */
  public FragmentCertificateAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull CoilImageView coilImageFM,
      @NonNull CoilImageView coilImageZM) {
    this.rootView = rootView;
    this.commitButton = btnCommit;
    this.frontImageView = coilImageFM;
    this.backImageView = coilImageZM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and its root has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done by the addView call, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_certificate_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateAuthenticationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is btnCommit, coilImageFM, coilImageZM, and the first null breaks out of this
    // block. If only coilImageZM is absent, id is R.id.coilImageZM at the throw.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.coilImageFM;
      CoilImageView coilImageFM = ViewBindings.findChildViewById(rootView, id);
      if (coilImageFM == null) {
        break missingId;
      }

      id = R.id.coilImageZM;
      CoilImageView coilImageZM = ViewBindings.findChildViewById(rootView, id);
      if (coilImageZM == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentCertificateAuthenticationBinding((LinearLayout) rootView, btnCommit,
          coilImageFM, coilImageZM);
    }
    // The message ends with the id's full resource name, for example id/coilImageZM.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
