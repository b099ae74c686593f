/*
 * Binds the card_review layout, whose LinearLayout root holds a header, a member and date-time
 * line, a RatingBar and its rating text. The inflate overloads create the tree and pass it to
 * bind. bind resolves the four IDs in declaration order and builds the binding only when all are
 * found. On the first missing ID it throws a NullPointerException that names it, so a returned
 * binding never holds a null field.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewHeader;

  @NonNull
  public final TextView reviewMemberAndDateTimeText;

  /**
   * Typed RatingBar, so the lookup in bind throws ClassCastException if the view under
   * review_star_rating_bar is another class.
   */
  @NonNull
  public final RatingBar reviewStarRatingBar;

  /**
   * Stored apart from the bar, so the displayed number and the bar can be set independently.
   */
  @NonNull
  public final TextView reviewStarRatingText;

  private CardReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView reviewHeader, @NonNull TextView reviewMemberAndDateTimeText, @NonNull RatingBar reviewStarRatingBar, @NonNull TextView reviewStarRatingText) {
    this.rootView = rootView;
    this.reviewHeader = reviewHeader;
    this.reviewMemberAndDateTimeText = reviewMemberAndDateTimeText;
    this.reviewStarRatingBar = reviewStarRatingBar;
    this.reviewStarRatingText = reviewStarRatingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReviewBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.card_review, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so later IDs are never checked once one is missing.
    missingId: {
      id = R.id.review_header;
      TextView reviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewHeader == null) {
        break missingId;
      }

      id = R.id.review_member_and_date_time_text;
      TextView reviewMemberAndDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reviewMemberAndDateTimeText == null) {
        break missingId;
      }

      id = R.id.review_star_rating_bar;
      RatingBar reviewStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewStarRatingBar == null) {
        break missingId;
      }

      id = R.id.review_star_rating_text;
      TextView reviewStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewStarRatingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardReviewBinding((LinearLayout) rootView, reviewHeader, reviewMemberAndDateTimeText, reviewStarRatingBar, reviewStarRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
