/*
 * Binds the fragment_ratings_and_reviews_review_details layout, whose root is a LinearLayout, into
 * one holder of typed views. These are label and value texts, four rating bars, a reply image, a
 * comment container and a nested toolbar binding. inflate produces the tree and passes its root to
 * bind. bind resolves twenty-four children by ID one after another, in the same order as the
 * constructor's parameters, and builds the holder only after all of them are found. The first
 * absent child aborts the remaining lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addComment;

  /**
   * Typed as LinearLayout, so the lookup in bind expects a LinearLayout under comment_container; a
   * different view type there fails at runtime with a ClassCastException.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentLabel;

  /**
   * customerServiceHeaderTextView and valueHeaderTextView come from camelCase IDs, unlike the
   * other fields, so their R.id names are spelled that way in bind.
   */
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

  /**
   * A binding rather than a view; the toolbar's children are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView valueHeaderTextView;

  @NonNull
  public final RatingBar valueRatingBar;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so instances come only from bind, which ensures every argument was found. Parameters
   * follow the same order as the lookups in bind.
   */
  private ReviewDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView addComment,
      @NonNull LinearLayout commentContainer, @NonNull TextView commentLabel,
      @NonNull TextView customerServiceHeaderTextView, @NonNull RatingBar customerServiceRatingBar,
      @NonNull TextView customerServiceText, @NonNull TextView editButton, @NonNull TextView locationLabel,
      @NonNull TextView locationText, @NonNull RatingBar qualityRatingBar, @NonNull TextView qualityText,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull TextView receivedText,
      @NonNull ImageView replyImage, @NonNull TextView replyText, @NonNull TextView reviewLabel,
      @NonNull TextView reviewText, @NonNull TextView taskLabel, @NonNull TextView taskText,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView valueHeaderTextView,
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
    this.toolbar = toolbar;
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
  public static ReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says. The parent only supplies layout
    // params here, and the explicit addView below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ratings_and_reviews_review_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing it still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ReviewDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still names the ID that failed.
    int id;
    // Falling out of this block by break is the only path to the throw below; each successful
    // lookup continues to the next one.
    missingId: {
      id = R.id.add_comment;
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

      // Example: if the first eleven lookups succeed and rating_bar is absent, id stays
      // R.id.rating_bar and the twelve lookups after it are skipped.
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

      id = R.id.toolbar;
      // Fetched as a plain View because the toolbar is an included layout;
      // CustomToolbarBinding.bind then resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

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

      // Reached only when all twenty-four lookups have succeeded; the cast needs the layout root
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new ReviewDetailsBinding((LinearLayout) rootView, addComment, commentContainer,
          commentLabel, customerServiceHeaderTextView, customerServiceRatingBar, customerServiceText,
          editButton, locationLabel, locationText, qualityRatingBar, qualityText, ratingBar,
          ratingText, receivedText, replyImage, replyText, reviewLabel, reviewText, taskLabel,
          taskText, binding_toolbar, valueHeaderTextView, valueRatingBar, valueText);
    }
    // Converts the failed numeric ID into its resource name so the message identifies the view,
    // for example a name ending in value_text when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal a required view that the layout does not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
