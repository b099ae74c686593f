/*
 * Binds the ssa_badge layout, a LinearLayout root holding an image and a description text view.
 * inflate creates that root, adds it to a parent when asked, and passes it to bind, which requires
 * both children and casts the root to LinearLayout.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class SsaBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ssaBadgeImage;

  @NonNull
  public final TextView ssaDescription;

  private SsaBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ssaBadgeImage, @NonNull TextView ssaDescription) {
    this.rootView = rootView;
    this.ssaBadgeImage = ssaBadgeImage;
    this.ssaDescription = ssaDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsaBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsaBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned view is the layout root, so bind
    // receives it rather than the parent.
    View root = inflater.inflate(R.layout.ssa_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsaBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the description, so when both are absent the message names
      // ssa_badge_image.
      id = R.id.ssa_badge_image;
      ImageView ssaBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (ssaBadgeImage == null) {
        break missingId;
      }

      id = R.id.ssa_description;
      TextView ssaDescription = ViewBindings.findChildViewById(rootView, id);
      if (ssaDescription == null) {
        break missingId;
      }

      // The cast follows the lookups, so a root that is not a LinearLayout passes them and then
      // fails here with ClassCastException.
      return new SsaBadgeBinding((LinearLayout) rootView, ssaBadgeImage, ssaDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
