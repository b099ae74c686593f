/*
 * Gives typed access to the views of the home_section_reviews layout: a ConstraintLayout root
 * holding a button, a card, a progress bar and three text views. Both inflate methods end in bind,
 * and bind can also be called on a root inflated elsewhere. bind finds all six children by ID
 * before the private constructor runs, so a built instance never holds a null field. A missing
 * child stops construction with a NullPointerException that names the missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class HomeSectionReviewsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts whatever root it receives to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button requestReviewsButton;

  @NonNull
  public final CardView reviewsCard;

  @NonNull
  public final TextView reviewsMessage;

  @NonNull
  public final ProgressBar reviewsProgress;

  @NonNull
  public final TextView reviewsSubtitle;

  @NonNull
  public final TextView reviewsTitle;

  private HomeSectionReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button requestReviewsButton, @NonNull CardView reviewsCard,
      @NonNull TextView reviewsMessage, @NonNull ProgressBar reviewsProgress,
      @NonNull TextView reviewsSubtitle, @NonNull TextView reviewsTitle) {
    this.rootView = rootView;
    this.requestReviewsButton = requestReviewsButton;
    this.reviewsCard = reviewsCard;
    this.reviewsMessage = reviewsMessage;
    this.reviewsProgress = reviewsProgress;
    this.reviewsSubtitle = reviewsSubtitle;
    this.reviewsTitle = reviewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching, so root is the layout's own root and not parent; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_section_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.request_reviews_button;
      Button requestReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewsButton == null) {
        break missingId;
      }

      id = R.id.reviews_card;
      CardView reviewsCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCard == null) {
        break missingId;
      }

      id = R.id.reviews_message;
      TextView reviewsMessage = ViewBindings.findChildViewById(rootView, id);
      if (reviewsMessage == null) {
        break missingId;
      }

      id = R.id.reviews_progress;
      ProgressBar reviewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProgress == null) {
        break missingId;
      }

      id = R.id.reviews_subtitle;
      TextView reviewsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSubtitle == null) {
        break missingId;
      }

      id = R.id.reviews_title;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after all
      // six children were found.
      return new HomeSectionReviewsBinding((ConstraintLayout) rootView, requestReviewsButton,
          reviewsCard, reviewsMessage, reviewsProgress, reviewsSubtitle, reviewsTitle);
    }
    // Reached only through a break, so id still holds the ID that failed: if reviews_card is
    // absent, the loop stops after two lookups and the message ends with its full resource name,
    // of the form package:id/reviews_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
