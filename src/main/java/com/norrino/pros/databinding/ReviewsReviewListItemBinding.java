/*
 * Binds one review list row: bind fetches ten child views under a ConstraintLayout root and
 * packages them, together with the root, into a binding whose public fields give callers direct
 * access. inflate feeds the freshly inflated root into bind, so both paths share one set of
 * checks. Lookups run in a fixed order and stop at the first absent view, so only one missing id
 * is reported even if several are absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.StarRatingBar;
import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewsReviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityState;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView replyText;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewText;

  /**
   * Every argument must be non-null; bind is the only caller, and it passes the root twice, once
   * as rootView and once as reviewContainer.
   */
  private ReviewsReviewListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityState,
      @NonNull TextView customerName, @NonNull MaterialDivider divider, @NonNull RecyclerView photos,
      @NonNull StarRatingBar ratingBar, @NonNull TextView ratingText, @NonNull ImageView replyImage,
      @NonNull TextView replyText, @NonNull ConstraintLayout reviewContainer, @NonNull TextView reviewDate,
      @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.cityState = cityState;
    this.customerName = customerName;
    this.divider = divider;
    this.photos = photos;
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
  public static ReviewsReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false, so layout params come from parent while attaching
    // stays under this method's control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.reviews_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsReviewListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break jumps over the return to the throw below, carrying the id of
    // whichever lookup came back null.
    missingId: {
      id = R.id.city_state;
      // findChildViewById returns null rather than throwing when the id is absent, which the break
      // checks rely on.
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
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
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

      // The root is the container itself, so it is cast here instead of looked up and needs no
      // null check; a root that is not a ConstraintLayout throws ClassCastException.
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

      return new ReviewsReviewListItemBinding((ConstraintLayout) rootView, cityState, customerName,
          divider, photos, ratingBar, ratingText, replyImage, replyText, reviewContainer, reviewDate,
          reviewText);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing review_date
    // yields a message ending in id/review_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
