/*
 * Binds a review list item layout with a LinearLayout root and ten required children. They are
 * text views for city and state, customer name, rating text, reply text, review date and review
 * text, plus a divider view, a RatingBar, a reply ImageView and a ConstraintLayout review
 * container. The inflate overloads inflate reviews_review_list_item_loading_placeholder and pass
 * its root to bind. Since bind is public, it also accepts any view that carries those ten ids
 * under a LinearLayout. bind checks the ids one at a time and throws on the first that is missing,
 * naming it by its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewListItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewText;

  private ReviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityState, @NonNull TextView customerName,
      @NonNull View divider, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingText, @NonNull ImageView replyImage,
      @NonNull TextView replyText,
      @NonNull ConstraintLayout reviewContainer,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it. addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reviews_review_list_item_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each one. A layout missing
      // several of these views therefore reports only the first in this order, city_state before
      // customer_name and so on.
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
      // The divider is typed as a plain View, so any view class with this id satisfies the lookup.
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

      id = R.id.review_container;
      // The container is looked up as a child, not taken from the root, so it must be a descendant
      // of the LinearLayout.
      ConstraintLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ReviewListItemBinding((LinearLayout) rootView, cityState, customerName, divider,
          ratingBar, ratingText, replyImage, replyText, reviewContainer, reviewDate, reviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
