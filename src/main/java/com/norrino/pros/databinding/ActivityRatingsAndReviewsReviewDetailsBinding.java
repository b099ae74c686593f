/*
 * Binds the views of the review details layout, a ScrollView root holding labels, texts, four
 * rating bars, a reply image and a comment container, into one object with a final field per view.
 * Callers use either inflate overload, which inflates the layout and passes its root to bind, or
 * call bind directly on a root that is already inflated. bind resolves every ID before building
 * anything, so a finished binding holds no missing views. The first absent ID stops construction
 * with a NullPointerException that names it. The fields never change after the private constructor
 * runs, so a binding stays tied to the one view tree it was built from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityRatingsAndReviewsReviewDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView. getRoot returns it with that narrower type, and bind
   * produces it by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is filled in bind from the view with the matching ID. None can be null
   * once a binding exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView addComment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView customerServiceHeaderTextView;

  @NonNull
  public final RatingBar customerServiceRatingBar;

  @NonNull
  public final TextView customerServiceText;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RatingBar qualityRatingBar;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView receivedText;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView reviewLabel;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView taskLabel;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView valueHeaderTextView;

  @NonNull
  public final RatingBar valueRatingBar;

  @NonNull
  public final TextView valueText;

  /**
   * Private so that only bind creates instances, after every argument has been checked for null.
   * Arguments must arrive in field order: many share the TextView or RatingBar type, so a swapped
   * pair would still compile.
   */
  private ActivityRatingsAndReviewsReviewDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView addComment, @NonNull LinearLayout commentContainer,
      @NonNull TextView commentLabel, @NonNull TextView customerServiceHeaderTextView,
      @NonNull RatingBar customerServiceRatingBar, @NonNull TextView customerServiceText,
      @NonNull TextView editButton, @NonNull TextView locationLabel,
      @NonNull TextView locationText, @NonNull RatingBar qualityRatingBar,
      @NonNull TextView qualityText, @NonNull RatingBar ratingBar, @NonNull TextView ratingText,
      @NonNull TextView receivedText, @NonNull ImageView replyImage, @NonNull TextView replyText,
      @NonNull TextView reviewLabel, @NonNull TextView reviewText, @NonNull TextView taskLabel,
      @NonNull TextView taskText, @NonNull TextView valueHeaderTextView,
      @NonNull RatingBar valueRatingBar, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.commentContainer = commentContainer;
    this.commentLabel = commentLabel;
    this.customerServiceHeaderTextView = customerServiceHeaderTextView;
    this.customerServiceRatingBar = customerServiceRatingBar;
    this.customerServiceText = customerServiceText;
    this.editButton = editButton;
    this.locationLabel = locationLabel;
    this.locationText = locationText;
    this.qualityRatingBar = qualityRatingBar;
    this.qualityText = qualityText;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.receivedText = receivedText;
    this.replyImage = replyImage;
    this.replyText = replyText;
    this.reviewLabel = reviewLabel;
    this.reviewText = reviewText;
    this.taskLabel = taskLabel;
    this.taskText = taskText;
    this.valueHeaderTextView = valueHeaderTextView;
    this.valueRatingBar = valueRatingBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingsAndReviewsReviewDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must place getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingsAndReviewsReviewDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching was requested, because with true LayoutInflater returns
    // the parent instead of the new root, and bind would then search the wrong tree. The parent is
    // still passed so the root gets layout params generated for it.
    View root = inflater.inflate(R.layout.activity_ratings_and_reviews_review_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRatingsAndReviewsReviewDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor. Successful lookups can't fall through, because the block ends in a return.
    missingId: {
      id = R.id.add_comment;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. If
      // the layout puts a different widget class under this ID, a ClassCastException is thrown
      // here instead of the missing-view error.
      TextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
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

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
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

      id = R.id.received_text;
      TextView receivedText = ViewBindings.findChildViewById(rootView, id);
      if (receivedText == null) {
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

      id = R.id.review_label;
      TextView reviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.task_label;
      TextView taskLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskLabel == null) {
        break missingId;
      }

      id = R.id.task_text;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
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

      // The cast assumes the layout's root is a ScrollView. A root of another type passes every
      // lookup and then throws ClassCastException here.
      return new ActivityRatingsAndReviewsReviewDetailsBinding((ScrollView) rootView, addComment,
          commentContainer, commentLabel, customerServiceHeaderTextView, customerServiceRatingBar,
          customerServiceText, editButton, locationLabel, locationText, qualityRatingBar,
          qualityText, ratingBar, ratingText, receivedText, replyImage, replyText, reviewLabel,
          reviewText, taskLabel, taskText, valueHeaderTextView, valueRatingBar, valueText);
    }
    // Reached only through a break, with id holding the first ID that failed. For example, if
    // rating_bar is absent, every earlier lookup succeeded and id equals R.id.rating_bar, so the
    // message names that entry. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, and later ones surface one at a time as each is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
