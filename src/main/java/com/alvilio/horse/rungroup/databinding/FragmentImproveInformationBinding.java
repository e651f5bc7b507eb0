/*
 * Binds the views of the fragment_improve_information layout into one object whose public final
 * fields hold the root LinearLayout, the imgNext button, two images, two row layouts and four text
 * views. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up every child by ID before it calls
 * the constructor, so an instance obtained from bind or inflate has every field filled.
 */
package com.alvilio.horse.rungroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvilio.horse.rungroup.R;

public final class FragmentImproveInformationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed root to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageView ivNV;

  @NonNull
  public final ImageView ivNan;

  @NonNull
  public final LinearLayout lineNan;

  @NonNull
  public final LinearLayout lineNv;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNV;

  @NonNull
  public final TextView tvNan;

  @NonNull
  public final TextView tvWeight;

  /**
   * Stores the views as given without checking them; instances normally come from bind, which has
   * already found every one.
   */
  public FragmentImproveInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgNext, @NonNull ImageView ivNV, @NonNull ImageView ivNan,
      @NonNull LinearLayout lineNan, @NonNull LinearLayout lineNv, @NonNull TextView tvHeight,
      @NonNull TextView tvNV, @NonNull TextView tvNan, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.ivNV = ivNV;
    this.ivNan = ivNan;
    this.lineNan = lineNan;
    this.lineNv = lineNv;
    this.tvHeight = tvHeight;
    this.tvNV = tvNV;
    this.tvNan = tvNan;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // inflater from attaching it; attaching is then done by addView below. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_improve_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveInformationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the first view
    // that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, skipping
    // the constructor.
    missingId: {
      id = R.id.imgNext;
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.ivNV;
      ImageView ivNV = ViewBindings.findChildViewById(rootView, id);
      if (ivNV == null) {
        break missingId;
      }

      id = R.id.ivNan;
      ImageView ivNan = ViewBindings.findChildViewById(rootView, id);
      if (ivNan == null) {
        break missingId;
      }

      id = R.id.lineNan;
      LinearLayout lineNan = ViewBindings.findChildViewById(rootView, id);
      if (lineNan == null) {
        break missingId;
      }

      id = R.id.lineNv;
      LinearLayout lineNv = ViewBindings.findChildViewById(rootView, id);
      if (lineNv == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNV;
      TextView tvNV = ViewBindings.findChildViewById(rootView, id);
      if (tvNV == null) {
        break missingId;
      }

      id = R.id.tvNan;
      TextView tvNan = ViewBindings.findChildViewById(rootView, id);
      if (tvNan == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new FragmentImproveInformationBinding((LinearLayout) rootView, imgNext, ivNV, ivNan,
          lineNan, lineNv, tvHeight, tvNV, tvNan, tvWeight);
    }
    // getResourceName turns the ID into its full resource name, for example package:id/tvHeight if
    // the tvHeight lookup failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
