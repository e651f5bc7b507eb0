/*
 * Binds the item_pk_invitation_record layout: a root LinearLayout, one CoilImageView and two
 * TextViews held as final fields. Both inflate overloads end in bind. bind looks up the three
 * children by id in order and constructs the binding only if all are present; the first absent one
 * produces a NullPointerException carrying its resource name.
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

import com.alvilio.horse.baselibrary.view.CoilImageView;
import com.alvilio.horse.rungroup.R;

public final class ItemPkInvitationRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoilImageView coilImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Performs no validation; bind is what guarantees each view passed in is non-null.
   */
  public ItemPkInvitationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CoilImageView coilImage, @NonNull TextView nameText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.coilImage = coilImage;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller positions getRoot() and it carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that addView can attach the root only when requested; that path
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pk_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkInvitationRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its search, so after a break, id names the view that was not
      // found.
      id = R.id.coilImage;
      CoilImageView coilImage = ViewBindings.findChildViewById(rootView, id);
      if (coilImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemPkInvitationRecordBinding((LinearLayout) rootView, coilImage, nameText,
          statusText);
    }
    // If the layout has coilImage and tvName but no tvStatus, the exception names tvStatus's
    // package-qualified resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
