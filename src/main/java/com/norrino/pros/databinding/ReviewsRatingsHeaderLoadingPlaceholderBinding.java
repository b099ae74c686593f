/*
 * Holds typed references to the 21 child views of the reviews_ratings_header_loading_placeholder
 * layout, under a LinearLayout root. The views are five per-star rows, two Barriers, the overall
 * rating bar and text, and two headline text views. Both inflate overloads end in bind. bind finds
 * each view by id in alphabetical order of field name and passes them to the private constructor
 * in that same order. It either returns a binding with every field non-null or throws
 * NullPointerException with the first id it could not find, so a layout missing any one of the 21
 * ids cannot be bound at all.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewsRatingsHeaderLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basedOnNReviews;

  /**
   * Barrier is the ConstraintLayout helper that sits at the outer edge of the views it references.
   * It is held here like any other child view.
   */
  @NonNull
  public final Barrier countsStartBarrier;

  /**
   * Each star level from one to five has a count TextView, a label TextView and a ProgressBar,
   * named by level. All five groups are looked up and stored in the same way.
   */
  @NonNull
  public final TextView fiveStarCount;

  @NonNull
  public final TextView fiveStarLabel;

  @NonNull
  public final ProgressBar fiveStarProgress;

  @NonNull
  public final TextView fourStarCount;

  @NonNull
  public final TextView fourStarLabel;

  @NonNull
  public final ProgressBar fourStarProgress;

  @NonNull
  public final TextView oneStarCount;

  @NonNull
  public final TextView oneStarLabel;

  @NonNull
  public final ProgressBar oneStarProgress;

  /**
   * The overall RatingBar and overallRatingText are separate views, so setting one does not update
   * the other.
   */
  @NonNull
  public final RatingBar overallRatingBar;

  @NonNull
  public final TextView overallRatingText;

  /**
   * progressStartBarrier is a second Barrier, found and stored just like countsStartBarrier.
   */
  @NonNull
  public final Barrier progressStartBarrier;

  @NonNull
  public final TextView ratingsDistributionTitle;

  @NonNull
  public final TextView threeStarCount;

  @NonNull
  public final TextView threeStarLabel;

  @NonNull
  public final ProgressBar threeStarProgress;

  @NonNull
  public final TextView twoStarCount;

  @NonNull
  public final TextView twoStarLabel;

  @NonNull
  public final ProgressBar twoStarProgress;

  /**
   * The parameters follow the alphabetical order of the field names, and many share a type.
   * Swapping two TextView or ProgressBar arguments still compiles but binds the wrong views, so
   * any new view must be inserted at matching places here and in bind.
   */
  private ReviewsRatingsHeaderLoadingPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basedOnNReviews, @NonNull Barrier countsStartBarrier, @NonNull TextView fiveStarCount,
      @NonNull TextView fiveStarLabel, @NonNull ProgressBar fiveStarProgress, @NonNull TextView fourStarCount,
      @NonNull TextView fourStarLabel, @NonNull ProgressBar fourStarProgress, @NonNull TextView oneStarCount,
      @NonNull TextView oneStarLabel, @NonNull ProgressBar oneStarProgress, @NonNull RatingBar overallRatingBar,
      @NonNull TextView overallRatingText, @NonNull Barrier progressStartBarrier,
      @NonNull TextView ratingsDistributionTitle, @NonNull TextView threeStarCount,
      @NonNull TextView threeStarLabel, @NonNull ProgressBar threeStarProgress, @NonNull TextView twoStarCount,
      @NonNull TextView twoStarLabel, @NonNull ProgressBar twoStarProgress) {
    this.rootView = rootView;
    this.basedOnNReviews = basedOnNReviews;
    this.countsStartBarrier = countsStartBarrier;
    this.fiveStarCount = fiveStarCount;
    this.fiveStarLabel = fiveStarLabel;
    this.fiveStarProgress = fiveStarProgress;
    this.fourStarCount = fourStarCount;
    this.fourStarLabel = fourStarLabel;
    this.fourStarProgress = fourStarProgress;
    this.oneStarCount = oneStarCount;
    this.oneStarLabel = oneStarLabel;
    this.oneStarProgress = oneStarProgress;
    this.overallRatingBar = overallRatingBar;
    this.overallRatingText = overallRatingText;
    this.progressStartBarrier = progressStartBarrier;
    this.ratingsDistributionTitle = ratingsDistributionTitle;
    this.threeStarCount = threeStarCount;
    this.threeStarLabel = threeStarLabel;
    this.threeStarProgress = threeStarProgress;
    this.twoStarCount = twoStarCount;
    this.twoStarLabel = twoStarLabel;
    this.twoStarProgress = twoStarProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsRatingsHeaderLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds the root without layout params from the layout
    // file, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsRatingsHeaderLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root rather than the parent. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.reviews_ratings_header_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReviewsRatingsHeaderLoadingPlaceholderBinding.bind(root);
  }

  @NonNull
  public static ReviewsRatingsHeaderLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in alphabetical order of field name, so the reported id is the alphabetically
    // first absent one. For example, if both one_star_count and two_star_label are missing, the
    // block is left at one_star_count and the later lookups never run.
    missingId: {
      id = R.id.based_on_n_reviews;
      TextView basedOnNReviews = ViewBindings.findChildViewById(rootView, id);
      if (basedOnNReviews == null) {
        break missingId;
      }

      id = R.id.counts_start_barrier;
      Barrier countsStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (countsStartBarrier == null) {
        break missingId;
      }

      id = R.id.five_star_count;
      TextView fiveStarCount = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarCount == null) {
        break missingId;
      }

      id = R.id.five_star_label;
      TextView fiveStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarLabel == null) {
        break missingId;
      }

      id = R.id.five_star_progress;
      ProgressBar fiveStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarProgress == null) {
        break missingId;
      }

      id = R.id.four_star_count;
      TextView fourStarCount = ViewBindings.findChildViewById(rootView, id);
      if (fourStarCount == null) {
        break missingId;
      }

      id = R.id.four_star_label;
      TextView fourStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourStarLabel == null) {
        break missingId;
      }

      id = R.id.four_star_progress;
      ProgressBar fourStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourStarProgress == null) {
        break missingId;
      }

      id = R.id.one_star_count;
      TextView oneStarCount = ViewBindings.findChildViewById(rootView, id);
      if (oneStarCount == null) {
        break missingId;
      }

      id = R.id.one_star_label;
      TextView oneStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneStarLabel == null) {
        break missingId;
      }

      id = R.id.one_star_progress;
      ProgressBar oneStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneStarProgress == null) {
        break missingId;
      }

      id = R.id.overall_rating_bar;
      RatingBar overallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingBar == null) {
        break missingId;
      }

      id = R.id.overall_rating_text;
      TextView overallRatingText = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingText == null) {
        break missingId;
      }

      id = R.id.progress_start_barrier;
      Barrier progressStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (progressStartBarrier == null) {
        break missingId;
      }

      id = R.id.ratings_distribution_title;
      TextView ratingsDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingsDistributionTitle == null) {
        break missingId;
      }

      id = R.id.three_star_count;
      TextView threeStarCount = ViewBindings.findChildViewById(rootView, id);
      if (threeStarCount == null) {
        break missingId;
      }

      id = R.id.three_star_label;
      TextView threeStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeStarLabel == null) {
        break missingId;
      }

      id = R.id.three_star_progress;
      ProgressBar threeStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (threeStarProgress == null) {
        break missingId;
      }

      id = R.id.two_star_count;
      TextView twoStarCount = ViewBindings.findChildViewById(rootView, id);
      if (twoStarCount == null) {
        break missingId;
      }

      id = R.id.two_star_label;
      TextView twoStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoStarLabel == null) {
        break missingId;
      }

      id = R.id.two_star_progress;
      ProgressBar twoStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (twoStarProgress == null) {
        break missingId;
      }

      // The 21 arguments follow the constructor's order exactly, and the cast requires the layout
      // root to be a LinearLayout, else ClassCastException.
      return new ReviewsRatingsHeaderLoadingPlaceholderBinding((LinearLayout) rootView,
          basedOnNReviews, countsStartBarrier, fiveStarCount, fiveStarLabel, fiveStarProgress,
          fourStarCount, fourStarLabel, fourStarProgress, oneStarCount, oneStarLabel,
          oneStarProgress, overallRatingBar, overallRatingText, progressStartBarrier,
          ratingsDistributionTitle, threeStarCount, threeStarLabel, threeStarProgress,
          twoStarCount, twoStarLabel, twoStarProgress);
    }
    // getResourceName turns the failing integer id into its package:type/name form, so the message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
