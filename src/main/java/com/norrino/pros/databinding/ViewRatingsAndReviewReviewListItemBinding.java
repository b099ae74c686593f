/*
 * Binds a review list row to typed view references. inflate creates the row from
 * view_ratings_and_review_review_list_item and passes it to bind. bind looks up each child by id
 * and fails fast if one is absent. The resulting object holds the root ConstraintLayout plus nine
 * child views as final fields, so callers read and update the row through these fields instead of
 * searching the tree themselves.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewRatingsAndReviewReviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityState;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final View divider;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView replyText;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewText;

  private ViewRatingsAndReviewReviewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityState, @NonNull TextView customerName, @NonNull View divider,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull ImageView replyImage,
      @NonNull TextView replyText, @NonNull ConstraintLayout reviewContainer,
      @NonNull TextView reviewDate, @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.cityState = cityState;
    this.customerName = customerName;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.replyImage = replyImage;
    this.replyText = replyText;
    this.reviewContainer = reviewContainer;
    this.reviewDate = reviewDate;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingsAndReviewReviewListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingsAndReviewReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type, while attaching is left to the explicit addView below. When attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_ratings_and_review_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingsAndReviewReviewListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first absent id is
    // reported. For example, if both reply_image and review_date are missing, the exception names
    // reply_image.
    missingId: {
      id = R.id.city_state;
      TextView cityState = ViewBindings.findChildViewById(rootView, id);
      if (cityState == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reply_image;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The cast happens before review_date and review_text are looked up, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than a missing-view error.
      ConstraintLayout reviewContainer = (ConstraintLayout) rootView;

      id = R.id.review_date;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      return new ViewRatingsAndReviewReviewListItemBinding((ConstraintLayout) rootView, cityState,
          customerName, divider, ratingBar, ratingText, replyImage, replyText, reviewContainer,
          reviewDate, reviewText);
    }
    // Turns the numeric id of the first missing view into its resource name so the message is
    // readable; id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
