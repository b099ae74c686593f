/*
 * Binds the import_google_review_item_view layout, with a LinearLayout root, to fields named
 * categoryRating, divider, ratingBar, reviewerComment and reviewerName. inflate creates the view,
 * optionally attaches it, and passes its root to bind. bind resolves the five children by id and
 * builds the object only when all are present; otherwise it throws, naming the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ImportGoogleReviewItemViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryRating;

  @NonNull
  public final View divider;

  /**
   * Typed as StarRatingBar, so the rating_bar element must be that class or a subclass, or bind
   * fails with ClassCastException at this assignment.
   */
  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final TextView reviewerComment;

  @NonNull
  public final TextView reviewerName;

  private ImportGoogleReviewItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryRating, @NonNull View divider, @NonNull StarRatingBar ratingBar,
      @NonNull TextView reviewerComment, @NonNull TextView reviewerName) {
    this.rootView = rootView;
    this.categoryRating = categoryRating;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.reviewerComment = reviewerComment;
    this.reviewerName = reviewerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportGoogleReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportGoogleReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root for bind, and the parent only
    // supplies layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.import_google_review_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportGoogleReviewItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Five lookups run in field order, and the first null leaves the block with id set to that
    // view's id. A layout lacking both divider and reviewer_name therefore reports divider.
    missingId: {
      id = R.id.category_rating;
      TextView categoryRating = ViewBindings.findChildViewById(rootView, id);
      if (categoryRating == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      StarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewer_comment;
      TextView reviewerComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewerComment == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new ImportGoogleReviewItemViewBinding((LinearLayout) rootView, categoryRating, divider,
          ratingBar, reviewerComment, reviewerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
