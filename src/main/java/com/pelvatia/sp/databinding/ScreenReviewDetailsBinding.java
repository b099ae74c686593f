/*
 * Binds screen_review_details, a review detail screen inflated straight into a caller-supplied
 * parent that then acts as the root. bind checks twenty-nine required IDs in a fixed order. For
 * the error area it wraps the found view in a nested NetworkErrorBinding rather than keeping the
 * raw view. The other twenty-eight are stored as found, including six pairs of RatingBar and
 * TextView for the overall, price, professional, punctual, quality and responsive ratings. Any
 * missing ID aborts with a NullPointerException naming it, so a returned binding always has every
 * field set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenReviewDetailsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when built through inflate, this is the caller's parent
   * rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Unlike the other fields this holds a binding object rather than a view;
   * NetworkErrorBinding.bind builds it from the view found under R.id.error_layout.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView reviewCompletedDate;

  @NonNull
  public final TextView reviewCost;

  @NonNull
  public final TextView reviewDescription;

  /**
   * Each of the six rating categories is bound as a RatingBar plus a separate TextView, and bind
   * requires both halves of every pair.
   */
  @NonNull
  public final RatingBar reviewDetailsOverallStarRatingBar;

  @NonNull
  public final TextView reviewDetailsOverallStarRatingText;

  @NonNull
  public final RatingBar reviewDetailsPriceStarRatingBar;

  @NonNull
  public final TextView reviewDetailsPriceStarRatingText;

  @NonNull
  public final RatingBar reviewDetailsProfessionalStarRatingBar;

  @NonNull
  public final TextView reviewDetailsProfessionalStarRatingText;

  @NonNull
  public final RatingBar reviewDetailsPunctualStarRatingBar;

  @NonNull
  public final TextView reviewDetailsPunctualStarRatingText;

  @NonNull
  public final RatingBar reviewDetailsQualityStarRatingBar;

  @NonNull
  public final TextView reviewDetailsQualityStarRatingText;

  @NonNull
  public final RatingBar reviewDetailsResponsiveStarRatingBar;

  @NonNull
  public final TextView reviewDetailsResponsiveStarRatingText;

  @NonNull
  public final ImageView reviewDetailsToolbarBackButton;

  @NonNull
  public final TextView reviewDetailsWorkDate;

  @NonNull
  public final TextView reviewHireAgain;

  @NonNull
  public final TextView reviewMemberComment;

  @NonNull
  public final TextView reviewMemberCommentLabel;

  @NonNull
  public final LinearLayout reviewResponseLayout;

  @NonNull
  public final TextView reviewServicePerformed;

  @NonNull
  public final TextView reviewSpResponse;

  @NonNull
  public final TextView reviewerDate;

  @NonNull
  public final TextView reviewerName;

  /**
   * Typed as a TextView, which is the type bind assigns from the lookup, so code using it can rely
   * only on TextView members.
   */
  @NonNull
  public final TextView reviewsResponseEditButton;

  /**
   * Private and taking thirty views, the root plus twenty-nine children; it is called only from
   * bind, once every lookup has succeeded.
   */
  private ScreenReviewDetailsBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout, @NonNull NetworkErrorBinding errorLayout, @NonNull ProgressBar progress, @NonNull TextView reviewCompletedDate, @NonNull TextView reviewCost, @NonNull TextView reviewDescription, @NonNull RatingBar reviewDetailsOverallStarRatingBar, @NonNull TextView reviewDetailsOverallStarRatingText, @NonNull RatingBar reviewDetailsPriceStarRatingBar, @NonNull TextView reviewDetailsPriceStarRatingText, @NonNull RatingBar reviewDetailsProfessionalStarRatingBar, @NonNull TextView reviewDetailsProfessionalStarRatingText, @NonNull RatingBar reviewDetailsPunctualStarRatingBar, @NonNull TextView reviewDetailsPunctualStarRatingText, @NonNull RatingBar reviewDetailsQualityStarRatingBar, @NonNull TextView reviewDetailsQualityStarRatingText, @NonNull RatingBar reviewDetailsResponsiveStarRatingBar, @NonNull TextView reviewDetailsResponsiveStarRatingText, @NonNull ImageView reviewDetailsToolbarBackButton, @NonNull TextView reviewDetailsWorkDate, @NonNull TextView reviewHireAgain, @NonNull TextView reviewMemberComment, @NonNull TextView reviewMemberCommentLabel, @NonNull LinearLayout reviewResponseLayout, @NonNull TextView reviewServicePerformed, @NonNull TextView reviewSpResponse, @NonNull TextView reviewerDate, @NonNull TextView reviewerName, @NonNull TextView reviewsResponseEditButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.progress = progress;
    this.reviewCompletedDate = reviewCompletedDate;
    this.reviewCost = reviewCost;
    this.reviewDescription = reviewDescription;
    this.reviewDetailsOverallStarRatingBar = reviewDetailsOverallStarRatingBar;
    this.reviewDetailsOverallStarRatingText = reviewDetailsOverallStarRatingText;
    this.reviewDetailsPriceStarRatingBar = reviewDetailsPriceStarRatingBar;
    this.reviewDetailsPriceStarRatingText = reviewDetailsPriceStarRatingText;
    this.reviewDetailsProfessionalStarRatingBar = reviewDetailsProfessionalStarRatingBar;
    this.reviewDetailsProfessionalStarRatingText = reviewDetailsProfessionalStarRatingText;
    this.reviewDetailsPunctualStarRatingBar = reviewDetailsPunctualStarRatingBar;
    this.reviewDetailsPunctualStarRatingText = reviewDetailsPunctualStarRatingText;
    this.reviewDetailsQualityStarRatingBar = reviewDetailsQualityStarRatingBar;
    this.reviewDetailsQualityStarRatingText = reviewDetailsQualityStarRatingText;
    this.reviewDetailsResponsiveStarRatingBar = reviewDetailsResponsiveStarRatingBar;
    this.reviewDetailsResponsiveStarRatingText = reviewDetailsResponsiveStarRatingText;
    this.reviewDetailsToolbarBackButton = reviewDetailsToolbarBackButton;
    this.reviewDetailsWorkDate = reviewDetailsWorkDate;
    this.reviewHireAgain = reviewHireAgain;
    this.reviewMemberComment = reviewMemberComment;
    this.reviewMemberCommentLabel = reviewMemberCommentLabel;
    this.reviewResponseLayout = reviewResponseLayout;
    this.reviewServicePerformed = reviewServicePerformed;
    this.reviewSpResponse = reviewSpResponse;
    this.reviewerDate = reviewerDate;
    this.reviewerName = reviewerName;
    this.reviewsResponseEditButton = reviewsResponseEditButton;
  }

  /**
   * Returns the View that bind was given, with no cast, because this binding's root type is View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: this binding can be created only by inflating into an existing
   * parent or by calling bind.
   */
  @NonNull
  public static ScreenReviewDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", and nothing is inflated in that
    // case.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views into parent; the inflater's return value is not kept, and bind
    // searches parent directly.
    inflater.inflate(R.layout.screen_review_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenReviewDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    // The block runs top to bottom, and a null at any step jumps past the return to the reporting
    // code, leaving id set to that step's ID. For example, with content_layout, error_layout and
    // progress present but review_completed_date absent, the fourth lookup breaks out and no later
    // IDs are searched.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // ID; that null is what each step tests.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from wrapping it below.
      View errorLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout_ == null) {
        break missingId;
      }
      // Called only after the null check, so NetworkErrorBinding.bind never receives null. If it
      // throws, that exception leaves this method, and the remaining IDs are never checked.
      NetworkErrorBinding errorLayout = NetworkErrorBinding.bind(errorLayout_);

      id = R.id.progress;
      // R.id.progress is searched only below this root, so other layouts that use the same ID name
      // do not interfere.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.review_completed_date;
      TextView reviewCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewCompletedDate == null) {
        break missingId;
      }

      id = R.id.review_cost;
      TextView reviewCost = ViewBindings.findChildViewById(rootView, id);
      if (reviewCost == null) {
        break missingId;
      }

      id = R.id.review_description;
      TextView reviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescription == null) {
        break missingId;
      }

      // The rating lookups come in bar-then-text pairs per category, so the reported ID tells
      // which half of which pair is missing.
      id = R.id.review_details_overall_star_rating_bar;
      RatingBar reviewDetailsOverallStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsOverallStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_details_overall_star_rating_text;
      TextView reviewDetailsOverallStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsOverallStarRatingText == null) {
        break missingId;
      }

      id = R.id.review_details_price_star_rating_bar;
      RatingBar reviewDetailsPriceStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsPriceStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_details_price_star_rating_text;
      TextView reviewDetailsPriceStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsPriceStarRatingText == null) {
        break missingId;
      }

      id = R.id.review_details_professional_star_rating_bar;
      RatingBar reviewDetailsProfessionalStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsProfessionalStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_details_professional_star_rating_text;
      TextView reviewDetailsProfessionalStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsProfessionalStarRatingText == null) {
        break missingId;
      }

      id = R.id.review_details_punctual_star_rating_bar;
      RatingBar reviewDetailsPunctualStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsPunctualStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_details_punctual_star_rating_text;
      TextView reviewDetailsPunctualStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsPunctualStarRatingText == null) {
        break missingId;
      }

      id = R.id.review_details_quality_star_rating_bar;
      RatingBar reviewDetailsQualityStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsQualityStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_details_quality_star_rating_text;
      TextView reviewDetailsQualityStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsQualityStarRatingText == null) {
        break missingId;
      }

      id = R.id.review_details_responsive_star_rating_bar;
      RatingBar reviewDetailsResponsiveStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsResponsiveStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_details_responsive_star_rating_text;
      TextView reviewDetailsResponsiveStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsResponsiveStarRatingText == null) {
        break missingId;
      }

      id = R.id.review_details_toolbar_back_button;
      // The back button is an ImageView, not a Button; its ID is looked up like the others and is
      // just as required.
      ImageView reviewDetailsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.review_details_work_date;
      TextView reviewDetailsWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsWorkDate == null) {
        break missingId;
      }

      id = R.id.review_hire_again;
      TextView reviewHireAgain = ViewBindings.findChildViewById(rootView, id);
      if (reviewHireAgain == null) {
        break missingId;
      }

      id = R.id.review_member_comment;
      TextView reviewMemberComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewMemberComment == null) {
        break missingId;
      }

      id = R.id.review_member_comment_label;
      TextView reviewMemberCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewMemberCommentLabel == null) {
        break missingId;
      }

      id = R.id.review_response_layout;
      // Only the presence of the response container is checked; bind sets no visibility or content
      // on any view.
      LinearLayout reviewResponseLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseLayout == null) {
        break missingId;
      }

      id = R.id.review_service_performed;
      TextView reviewServicePerformed = ViewBindings.findChildViewById(rootView, id);
      if (reviewServicePerformed == null) {
        break missingId;
      }

      id = R.id.review_sp_response;
      TextView reviewSpResponse = ViewBindings.findChildViewById(rootView, id);
      if (reviewSpResponse == null) {
        break missingId;
      }

      id = R.id.reviewer_date;
      TextView reviewerDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewerDate == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.reviews_response_edit_button;
      // Last lookup: once it passes, all twenty-nine IDs have been found.
      TextView reviewsResponseEditButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsResponseEditButton == null) {
        break missingId;
      }

      // No cast is applied to rootView, so unlike the bindings rooted at a FrameLayout or
      // LinearLayout, this one accepts a root of any View type.
      return new ScreenReviewDetailsBinding(rootView, contentLayout, errorLayout, progress, reviewCompletedDate, reviewCost, reviewDescription, reviewDetailsOverallStarRatingBar, reviewDetailsOverallStarRatingText, reviewDetailsPriceStarRatingBar, reviewDetailsPriceStarRatingText, reviewDetailsProfessionalStarRatingBar, reviewDetailsProfessionalStarRatingText, reviewDetailsPunctualStarRatingBar, reviewDetailsPunctualStarRatingText, reviewDetailsQualityStarRatingBar, reviewDetailsQualityStarRatingText, reviewDetailsResponsiveStarRatingBar, reviewDetailsResponsiveStarRatingText, reviewDetailsToolbarBackButton, reviewDetailsWorkDate, reviewHireAgain, reviewMemberComment, reviewMemberCommentLabel, reviewResponseLayout, reviewServicePerformed, reviewSpResponse, reviewerDate, reviewerName, reviewsResponseEditButton);
    }
    // getResourceName maps the saved ID back to its package:type/name text, so the exception names
    // the exact view; in the case above, the name ends in id/review_completed_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which keeps the @NonNull contract of the fields: a binding
    // with a missing view is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
