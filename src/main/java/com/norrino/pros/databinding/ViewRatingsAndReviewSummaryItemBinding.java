/*
 * Binds the ratings summary layout view_ratings_and_review_summary_item to typed references.
 * inflate builds the view tree and passes its root to bind, which resolves 25 child views by id
 * and wraps them with the root LinearLayout in one immutable object. Callers then fill the overall
 * rating, the customer service, quality and value rating bars and the per-star rows through these
 * public fields. Any missing child stops binding with an exception naming that id, so the layout
 * and this class must agree on every id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewRatingsAndReviewSummaryItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.based_on_n_reviews, the first id checked in bind.
   */
  @NonNull
  public final TextView basedOnNReviews;

  /**
   * Looked up by the camelCase id R.id.customerServiceHeaderTextView. The ids for
   * valueHeaderTextView, leftContainer and the one-, two- and three-star containers are camelCase
   * too, while the rest use underscores, so a search for an id must match its exact spelling.
   */
  @NonNull
  public final TextView customerServiceHeaderTextView;

  @NonNull
  public final RatingBar customerServiceRatingBar;

  @NonNull
  public final TextView customerServiceText;

  /**
   * Each of the five star levels has a ProgressBar and TextView pair (fiveStarProgress with
   * fiveStarText, and so on), each found by its own snake_case id.
   */
  @NonNull
  public final ProgressBar fiveStarProgress;

  @NonNull
  public final TextView fiveStarText;

  @NonNull
  public final ProgressBar fourStarProgress;

  @NonNull
  public final TextView fourStarText;

  @NonNull
  public final LinearLayout leftContainer;

  /**
   * Only the one-, two- and three-star rows have a container field; the four- and five-star rows
   * expose just their progress bar and text.
   */
  @NonNull
  public final LinearLayout oneStarContainer;

  @NonNull
  public final ProgressBar oneStarProgress;

  @NonNull
  public final TextView oneStarText;

  /**
   * The quality, customer service and value categories each pair a RatingBar with a TextView; only
   * customer service and value also have a header TextView field.
   */
  @NonNull
  public final RatingBar qualityRatingBar;

  @NonNull
  public final TextView qualityText;

  /**
   * Bound to R.id.rating_bar, the same id name the review list item binding reads from its own
   * layout. Each lookup searches only under the root passed to bind, so the two bindings do not
   * pick up each other's views.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LinearLayout threeStarContainer;

  @NonNull
  public final ProgressBar threeStarProgress;

  @NonNull
  public final TextView threeStarText;

  @NonNull
  public final LinearLayout twoStarContainer;

  @NonNull
  public final ProgressBar twoStarProgress;

  @NonNull
  public final TextView twoStarText;

  @NonNull
  public final TextView valueHeaderTextView;

  @NonNull
  public final RatingBar valueRatingBar;

  @NonNull
  public final TextView valueText;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ViewRatingsAndReviewSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basedOnNReviews, @NonNull TextView customerServiceHeaderTextView,
      @NonNull RatingBar customerServiceRatingBar, @NonNull TextView customerServiceText,
      @NonNull ProgressBar fiveStarProgress, @NonNull TextView fiveStarText,
      @NonNull ProgressBar fourStarProgress, @NonNull TextView fourStarText,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout oneStarContainer,
      @NonNull ProgressBar oneStarProgress, @NonNull TextView oneStarText,
      @NonNull RatingBar qualityRatingBar, @NonNull TextView qualityText,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingText,
      @NonNull LinearLayout threeStarContainer, @NonNull ProgressBar threeStarProgress,
      @NonNull TextView threeStarText, @NonNull LinearLayout twoStarContainer,
      @NonNull ProgressBar twoStarProgress, @NonNull TextView twoStarText,
      @NonNull TextView valueHeaderTextView, @NonNull RatingBar valueRatingBar,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.basedOnNReviews = basedOnNReviews;
    this.customerServiceHeaderTextView = customerServiceHeaderTextView;
    this.customerServiceRatingBar = customerServiceRatingBar;
    this.customerServiceText = customerServiceText;
    this.fiveStarProgress = fiveStarProgress;
    this.fiveStarText = fiveStarText;
    this.fourStarProgress = fourStarProgress;
    this.fourStarText = fourStarText;
    this.leftContainer = leftContainer;
    this.oneStarContainer = oneStarContainer;
    this.oneStarProgress = oneStarProgress;
    this.oneStarText = oneStarText;
    this.qualityRatingBar = qualityRatingBar;
    this.qualityText = qualityText;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.threeStarContainer = threeStarContainer;
    this.threeStarProgress = threeStarProgress;
    this.threeStarText = threeStarText;
    this.twoStarContainer = twoStarContainer;
    this.twoStarProgress = twoStarProgress;
    this.twoStarText = twoStarText;
    this.valueHeaderTextView = valueHeaderTextView;
    this.valueRatingBar = valueRatingBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingsAndReviewSummaryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for an unattached, parentless inflation; the caller adds getRoot() to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingsAndReviewSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. The explicit
    // addView below does the attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_ratings_and_review_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingsAndReviewSummaryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order of the constructor arguments, so the error names the earliest
    // missing one in this sequence. For example, a layout lacking both one_star_text and
    // value_text reports one_star_text.
    missingId: {
      id = R.id.based_on_n_reviews;
      TextView basedOnNReviews = ViewBindings.findChildViewById(rootView, id);
      if (basedOnNReviews == null) {
        break missingId;
      }

      id = R.id.customerServiceHeaderTextView;
      TextView customerServiceHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceHeaderTextView == null) {
        break missingId;
      }

      id = R.id.customer_service_rating_bar;
      RatingBar customerServiceRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceRatingBar == null) {
        break missingId;
      }

      id = R.id.customer_service_text;
      TextView customerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceText == null) {
        break missingId;
      }

      id = R.id.five_star_progress;
      ProgressBar fiveStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarProgress == null) {
        break missingId;
      }

      id = R.id.five_star_text;
      TextView fiveStarText = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarText == null) {
        break missingId;
      }

      id = R.id.four_star_progress;
      ProgressBar fourStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourStarProgress == null) {
        break missingId;
      }

      id = R.id.four_star_text;
      TextView fourStarText = ViewBindings.findChildViewById(rootView, id);
      if (fourStarText == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.oneStarContainer;
      LinearLayout oneStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneStarContainer == null) {
        break missingId;
      }

      id = R.id.one_star_progress;
      ProgressBar oneStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneStarProgress == null) {
        break missingId;
      }

      id = R.id.one_star_text;
      TextView oneStarText = ViewBindings.findChildViewById(rootView, id);
      if (oneStarText == null) {
        break missingId;
      }

      id = R.id.quality_rating_bar;
      RatingBar qualityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityRatingBar == null) {
        break missingId;
      }

      id = R.id.quality_text;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // The overall rating bar and its text are checked after the category and star-row views, so
      // a missing overall rating is reported only once all earlier ids resolved.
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

      id = R.id.threeStarContainer;
      LinearLayout threeStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeStarContainer == null) {
        break missingId;
      }

      id = R.id.three_star_progress;
      ProgressBar threeStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (threeStarProgress == null) {
        break missingId;
      }

      id = R.id.three_star_text;
      TextView threeStarText = ViewBindings.findChildViewById(rootView, id);
      if (threeStarText == null) {
        break missingId;
      }

      id = R.id.twoStarContainer;
      LinearLayout twoStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (twoStarContainer == null) {
        break missingId;
      }

      id = R.id.two_star_progress;
      ProgressBar twoStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (twoStarProgress == null) {
        break missingId;
      }

      id = R.id.two_star_text;
      TextView twoStarText = ViewBindings.findChildViewById(rootView, id);
      if (twoStarText == null) {
        break missingId;
      }

      id = R.id.valueHeaderTextView;
      TextView valueHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueHeaderTextView == null) {
        break missingId;
      }

      id = R.id.value_rating_bar;
      RatingBar valueRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (valueRatingBar == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 25 lookups succeeded. A root of the
      // wrong type that also lacks children therefore reports the missing id first.
      return new ViewRatingsAndReviewSummaryItemBinding((LinearLayout) rootView, basedOnNReviews,
          customerServiceHeaderTextView, customerServiceRatingBar, customerServiceText,
          fiveStarProgress, fiveStarText, fourStarProgress, fourStarText, leftContainer,
          oneStarContainer, oneStarProgress, oneStarText, qualityRatingBar, qualityText, ratingBar,
          ratingText, threeStarContainer, threeStarProgress, threeStarText, twoStarContainer,
          twoStarProgress, twoStarText, valueHeaderTextView, valueRatingBar, valueText);
    }
    // getResourceName maps the id left by the failing step back to a name of the form
    // package:id/entry for the message. An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
