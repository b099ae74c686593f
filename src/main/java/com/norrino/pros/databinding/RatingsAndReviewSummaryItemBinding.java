/*
 * Inflates the ratings and review summary layout and wraps it in an object holding typed
 * references to its views. These are four StarRatingBar widgets for overall rating, quality, value
 * and customer service, a progress bar and text for each of the one to five star rows, and several
 * header, text and container views. inflate and inflateAndAttach inflate the layout and hand it to
 * bind, which can also be used alone on an already inflated view. bind checks each required child
 * by id in a fixed order and either returns a binding whose fields are all set or throws at the
 * first missing child. No state is shared beyond the final references taken at construction.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * All public fields are final and declared non-null; this holds because bind, the only caller of
 * the private constructor, rejects any root lacking one of them.
 */
@Instrumented
public final class RatingsAndReviewSummaryItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id based_on_n_reviews; several fields here use camel-case names for ids written
   * with underscores, so search the layout by the id, not by the field name.
   */
  @NonNull
  public final TextView basedOnNReviews;

  @NonNull
  public final TextView customerServiceHeaderTextView;

  @NonNull
  public final StarRatingBar customerServiceRatingBar;

  @NonNull
  public final TextView customerServiceText;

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
   * Only the one-, two- and three-star rows have container fields; the four- and five-star rows
   * are reachable here only through their progress bar and text views.
   */
  @NonNull
  public final LinearLayout oneStarContainer;

  @NonNull
  public final ProgressBar oneStarProgress;

  @NonNull
  public final TextView oneStarText;

  @NonNull
  public final StarRatingBar qualityRatingBar;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final StarRatingBar ratingBar;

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
  public final StarRatingBar valueRatingBar;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so a binding can exist only after bind has found every view; it performs no checks of
   * its own.
   */
  private RatingsAndReviewSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basedOnNReviews, @NonNull TextView customerServiceHeaderTextView,
      @NonNull StarRatingBar customerServiceRatingBar, @NonNull TextView customerServiceText,
      @NonNull ProgressBar fiveStarProgress, @NonNull TextView fiveStarText,
      @NonNull ProgressBar fourStarProgress, @NonNull TextView fourStarText, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout oneStarContainer, @NonNull ProgressBar oneStarProgress,
      @NonNull TextView oneStarText, @NonNull StarRatingBar qualityRatingBar, @NonNull TextView qualityText,
      @NonNull StarRatingBar ratingBar, @NonNull TextView ratingText, @NonNull LinearLayout threeStarContainer,
      @NonNull ProgressBar threeStarProgress, @NonNull TextView threeStarText,
      @NonNull LinearLayout twoStarContainer, @NonNull ProgressBar twoStarProgress,
      @NonNull TextView twoStarText, @NonNull TextView valueHeaderTextView,
      @NonNull StarRatingBar valueRatingBar, @NonNull TextView valueText) {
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

  /**
   * Returns the LinearLayout root that the caller places on screen or adds to a list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflateAndAttach with a null parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static RatingsAndReviewSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is used directly to add the
   * view.
   */
  @NonNull
  public static RatingsAndReviewSummaryItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root while
    // still using parent, when given, for layout parameters.
    View view = inflater.inflate(R.layout.view_ratings_and_review_summary_item, parent, false);
    // Attaching here, before bind, means a failed bind leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(view);
    }
    // The binding is built from the inflated root, not from parent, so lookups cover only this
    // layout's children.
    return bind(view);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing child, or
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static RatingsAndReviewSummaryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view being sought; later lookups are not attempted.
    missingId: {
      // For example, if based_on_n_reviews is absent, the block exits here and the message names
      // that id, whatever else is missing.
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
      // The result is typed by this local variable; a child with this id that is not a
      // StarRatingBar fails here with ClassCastException rather than through the null check.
      StarRatingBar customerServiceRatingBar = ViewBindings.findChildViewById(rootView, id);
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
      StarRatingBar qualityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityRatingBar == null) {
        break missingId;
      }

      id = R.id.quality_text;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      StarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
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
      StarRatingBar valueRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (valueRatingBar == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // No child lookup is made for the root itself; it is only cast, so its own id need not
      // appear among the children.
      return new RatingsAndReviewSummaryItemBinding((LinearLayout) rootView, basedOnNReviews,
          customerServiceHeaderTextView, customerServiceRatingBar, customerServiceText,
          fiveStarProgress, fiveStarText, fourStarProgress, fourStarText, leftContainer,
          oneStarContainer, oneStarProgress, oneStarText, qualityRatingBar, qualityText, ratingBar,
          ratingText, threeStarContainer, threeStarProgress, threeStarText, twoStarContainer,
          twoStarProgress, twoStarText, valueHeaderTextView, valueRatingBar, valueText);
    }
    // getResourceName turns the numeric id left in id into a readable name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields, with the
    // resource name added to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
