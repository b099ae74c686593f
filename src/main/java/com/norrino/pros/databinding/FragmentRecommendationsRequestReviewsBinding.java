/*
 * Gives typed access to the fragment_recommendations_request_reviews layout, rooted at a
 * CoordinatorLayout. Most fields are widgets found directly by id, while previewContainer is a
 * nested binding built from its subtree during the same pass. bind checks the eight ids in a fixed
 * order and throws, naming the first absent one, before any instance exists. Callers either
 * inflate the layout through an inflate overload or pass an inflated view to bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentRecommendationsRequestReviewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Holds the binding built from the previewContainer subtree rather than the view found under
   * that id.
   */
  @NonNull
  public final RecommendationsReviewsPreviewBinding previewContainer;

  @NonNull
  public final ConstraintLayout requestReviewsContainer;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View swipeBar;

  @NonNull
  public final TextView title;

  private FragmentRecommendationsRequestReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView close, @NonNull MaterialDivider divider,
      @NonNull RecommendationsReviewsPreviewBinding previewContainer,
      @NonNull ConstraintLayout requestReviewsContainer, @NonNull RecyclerView reviewsList,
      @NonNull TextView subtitle, @NonNull View swipeBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.previewContainer = previewContainer;
    this.requestReviewsContainer = requestReviewsContainer;
    this.reviewsList = reviewsList;
    this.subtitle = subtitle;
    this.swipeBar = swipeBar;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * If, say, requestReviewsContainer is absent, close and divider were found and the nested
   * preview bind has already run before the break; id is R.id.requestReviewsContainer at the
   * throw.
   */
  @NonNull
  public static FragmentRecommendationsRequestReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      View previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }
      // The nested bind runs only once the preview view is found; an exception it throws is not
      // caught here and ends this bind without a result.
      RecommendationsReviewsPreviewBinding binding_previewContainer = RecommendationsReviewsPreviewBinding.bind(previewContainer);

      id = R.id.requestReviewsContainer;
      ConstraintLayout requestReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewsContainer == null) {
        break missingId;
      }

      id = R.id.reviewsList;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a CoordinatorLayout.
      return new FragmentRecommendationsRequestReviewsBinding((CoordinatorLayout) rootView, close,
          divider, binding_previewContainer, requestReviewsContainer, reviewsList, subtitle,
          swipeBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRecommendationsRequestReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsRequestReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects; attaching happens by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommendations_request_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
