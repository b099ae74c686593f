/*
 * Gives typed access to the eleven child views of the home_section_reviews_rating layout, among
 * them a rating bar, its container, a request button, a card, a progress bar and several text
 * views under a ConstraintLayout root. Both inflate methods end in bind, and bind can also be
 * called on a root inflated elsewhere. bind checks the children one by one in a fixed order and
 * builds the instance only when all of them exist, so every public field is non-null once
 * construction succeeds. If an ID is missing, or a found view has the wrong class, no binding is
 * created and an exception is thrown.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrino.pros.R;

public final class HomeSectionReviewsRatingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID under the root, so it is a separate view from rootView even
   * though both have the same class.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayoutCompat ratingContainer;

  /**
   * Typed as MaterialButton, not plain Button, so the layout's view with this ID must be a
   * MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton requestReviewsButton;

  @NonNull
  public final CardView reviewsCard;

  @NonNull
  public final TextView reviewsHeader;

  @NonNull
  public final TextView reviewsNumbers;

  @NonNull
  public final ProgressBar reviewsProgress;

  @NonNull
  public final TextView reviewsRating;

  @NonNull
  public final TextView reviewsSubtitle;

  @NonNull
  public final TextView reviewsTitle;

  /**
   * Only bind calls this, and it does so only after every argument has been found.
   */
  private HomeSectionReviewsRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentContainer, @NonNull RatingBar ratingBar,
      @NonNull LinearLayoutCompat ratingContainer, @NonNull MaterialButton requestReviewsButton,
      @NonNull CardView reviewsCard, @NonNull TextView reviewsHeader,
      @NonNull TextView reviewsNumbers, @NonNull ProgressBar reviewsProgress,
      @NonNull TextView reviewsRating, @NonNull TextView reviewsSubtitle,
      @NonNull TextView reviewsTitle) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.requestReviewsButton = requestReviewsButton;
    this.reviewsCard = reviewsCard;
    this.reviewsHeader = reviewsHeader;
    this.reviewsNumbers = reviewsNumbers;
    this.reviewsProgress = reviewsProgress;
    this.reviewsRating = reviewsRating;
    this.reviewsSubtitle = reviewsSubtitle;
    this.reviewsTitle = reviewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionReviewsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionReviewsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attachment off, the inflater can create parent-based layout params
    // while still returning the layout's own root; addView then attaches it only when asked, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.home_section_reviews_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionReviewsRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // IDs here are camelCase and must match the layout exactly; a renamed ID makes its lookup
      // return null and ends the block at that step.
      id = R.id.parentContainer;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayoutCompat ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.requestReviewsButton;
      // findChildViewById is generic, so assigning to MaterialButton inserts a cast; a view with
      // this ID of another class throws ClassCastException here and does not reach the missing-ID
      // path.
      MaterialButton requestReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewsButton == null) {
        break missingId;
      }

      id = R.id.reviewsCard;
      CardView reviewsCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCard == null) {
        break missingId;
      }

      id = R.id.reviewsHeader;
      TextView reviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewsHeader == null) {
        break missingId;
      }

      id = R.id.reviewsNumbers;
      TextView reviewsNumbers = ViewBindings.findChildViewById(rootView, id);
      if (reviewsNumbers == null) {
        break missingId;
      }

      id = R.id.reviewsProgress;
      ProgressBar reviewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProgress == null) {
        break missingId;
      }

      id = R.id.reviewsRating;
      TextView reviewsRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRating == null) {
        break missingId;
      }

      id = R.id.reviewsSubtitle;
      TextView reviewsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSubtitle == null) {
        break missingId;
      }

      id = R.id.reviewsTitle;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new HomeSectionReviewsRatingBinding((ConstraintLayout) rootView, parentContainer,
          ratingBar, ratingContainer, requestReviewsButton, reviewsCard, reviewsHeader,
          reviewsNumbers, reviewsProgress, reviewsRating, reviewsSubtitle, reviewsTitle);
    }
    // id holds the last ID tried, which is the one that failed: if reviewsHeader is missing, the
    // five lookups before it succeed, the sixth breaks, and the message names reviewsHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
