/*
 * Gives typed access to a project card layout whose root is a MaterialCardView. It holds two
 * category labels, a date, a heading, an image inside an image container and a shimmer layout.
 * inflate builds the layout and hands it to bind. bind looks up the seven children in a fixed
 * order and throws on the first one it cannot find, so a returned binding has every field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProjectCardShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryName1;

  @NonNull
  public final TextView categoryName2;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final TextView projectHeading;

  @NonNull
  public final ImageView projectImage;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Private so that instances exist only after bind has found all seven child views.
   */
  private ProjectCardShimmerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryName1, @NonNull TextView categoryName2,
      @NonNull ConstraintLayout imageContainer, @NonNull TextView projectDate,
      @NonNull TextView projectHeading, @NonNull ImageView projectImage,
      @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.categoryName1 = categoryName1;
    this.categoryName2 = categoryName2;
    this.imageContainer = imageContainer;
    this.projectDate = projectDate;
    this.projectHeading = projectHeading;
    this.projectImage = projectImage;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Returns the card typed as MaterialCardView rather than a plain View, so callers can use card
   * methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.project_card_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectCardShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from category_name_1 to shimmer_layout. If project_date is
    // absent, the first three succeed, the block exits with id set to project_date, and the
    // remaining lookups never run.
    missingId: {
      id = R.id.category_name_1;
      TextView categoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName1 == null) {
        break missingId;
      }

      id = R.id.category_name_2;
      TextView categoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName2 == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.project_date;
      TextView projectDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.project_heading;
      TextView projectHeading = ViewBindings.findChildViewById(rootView, id);
      if (projectHeading == null) {
        break missingId;
      }

      id = R.id.project_image;
      ImageView projectImage = ViewBindings.findChildViewById(rootView, id);
      if (projectImage == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a MaterialCardView, even
      // though every child was found.
      return new ProjectCardShimmerBinding((MaterialCardView) rootView, categoryName1, categoryName2,
          imageContainer, projectDate, projectHeading, projectImage, shimmerLayout);
    }
    // The failing ID is converted to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
