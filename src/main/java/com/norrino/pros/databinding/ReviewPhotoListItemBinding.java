/*
 * Binds a review photo list item, a LinearLayout root, to a ShapeableImageView photo and a
 * ShimmerLayout. bind looks both views up by id and is the only path to the private constructor;
 * both inflate overloads end in it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewPhotoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ShimmerLayout photoShimmer;

  private ReviewPhotoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView photo, @NonNull ShimmerLayout photoShimmer) {
    this.rootView = rootView;
    this.photo = photo;
    this.photoShimmer = photoShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached, so the parent only provides layout params. Attaching is a
    // separate step, and requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reviews_review_photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPhotoListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The shimmer is looked up after the photo, so a layout missing both reports photo.
      id = R.id.photo_shimmer;
      ShimmerLayout photoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (photoShimmer == null) {
        break missingId;
      }

      // The photo and shimmer are both non-null past this point. The root cast throws
      // ClassCastException if bind received a view that is not a LinearLayout.
      return new ReviewPhotoListItemBinding((LinearLayout) rootView, photo, photoShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
