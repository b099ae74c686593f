/*
 * Binds a FrameLayout-rooted layout holding a ProgressBar and a RecyclerView, so callers get both
 * as non-null final fields. inflate passes the new root to bind, which resolves both IDs in order.
 * If one is missing, bind throws a NullPointerException naming the first absent ID before any
 * binding is built.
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

import com.norrino.pros.R;

public final class ActivityRatingsAndReviewsReviewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar reviewsLoadingLayout;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  private ActivityRatingsAndReviewsReviewsListBinding(@NonNull FrameLayout rootView,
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
  public static ActivityRatingsAndReviewsReviewsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingsAndReviewsReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent, and a given parent only
    // supplies layout params. parent must be non-null when attachToParent is true, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_ratings_and_reviews_reviews_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingsAndReviewsReviewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.reviews_loading_layout;
      ProgressBar reviewsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      // If the ProgressBar is missing, the RecyclerView is never looked up and the message names
      // only reviews_loading_layout.
      if (reviewsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.reviews_recycler_view;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout, even when both children
      // were found.
      return new ActivityRatingsAndReviewsReviewsListBinding((FrameLayout) rootView,
          reviewsLoadingLayout, reviewsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
