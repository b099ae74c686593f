/*
 * Exposes the reviews list screen's FrameLayout root, its ProgressBar and its RecyclerView.
 * inflate builds fragment_ratings_and_reviews_reviews_list without attaching it and calls bind.
 * bind fetches the two children by id, and if one is absent it throws with that view's resource
 * name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentRatingsAndReviewsReviewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar reviewsLoadingLayout;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  private FragmentRatingsAndReviewsReviewsListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar reviewsLoadingLayout, @NonNull RecyclerView reviewsRecyclerView) {
    this.rootView = rootView;
    this.reviewsLoadingLayout = reviewsLoadingLayout;
    this.reviewsRecyclerView = reviewsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingsAndReviewsReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingsAndReviewsReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_ratings_and_reviews_reviews_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingsAndReviewsReviewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If reviews_loading_layout is missing, id holds R.id.reviews_loading_layout at the break, and
    // the recycler view is never looked up.
    missingId: {
      id = R.id.reviews_loading_layout;
      ProgressBar reviewsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.reviews_recycler_view;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed.
      return new FragmentRatingsAndReviewsReviewsListBinding((FrameLayout) rootView,
          reviewsLoadingLayout, reviewsRecyclerView);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
