/*
 * Gives typed access to a category row under a RelativeLayout root, which is itself exposed as
 * categoryCard. The row holds a name, a star RatingBar, review-count and rating texts, and an
 * appcompat SwitchCompat toggle. bind casts the root first and then finds the five children by ID
 * in a fixed order; the first missing one is reported by name in a NullPointerException. Both
 * inflate overloads finish in bind.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardCategoryToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final RelativeLayout categoryCard;

  @NonNull
  public final TextView categoryName;

  /**
   * The view with this ID must be a RatingBar or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RatingBar categoryStarRating;

  @NonNull
  public final TextView categoryStarRatingReviewCount;

  @NonNull
  public final TextView categoryStarRatingText;

  /**
   * This is the appcompat SwitchCompat, not the platform Switch, so the view with this ID must be
   * that class or a subclass of it.
   */
  @NonNull
  public final SwitchCompat categoryToggle;

  private CardCategoryToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryCard, @NonNull TextView categoryName,
      @NonNull RatingBar categoryStarRating, @NonNull TextView categoryStarRatingReviewCount,
      @NonNull TextView categoryStarRatingText, @NonNull SwitchCompat categoryToggle) {
    this.rootView = rootView;
    this.categoryCard = categoryCard;
    this.categoryName = categoryName;
    this.categoryStarRating = categoryStarRating;
    this.categoryStarRatingReviewCount = categoryStarRatingReviewCount;
    this.categoryStarRatingText = categoryStarRatingText;
    this.categoryToggle = categoryToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoryToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoryToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row root is returned; a true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.card_category_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoryToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException even when all children exist, and no missing-ID message is produced.
      RelativeLayout categoryCard = (RelativeLayout) rootView;

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_star_rating;
      RatingBar categoryStarRating = ViewBindings.findChildViewById(rootView, id);
      if (categoryStarRating == null) {
        break missingId;
      }

      // The review count and the rating text use two distinct IDs. If only the rating text is
      // absent, the first three lookups succeed and the message names category_star_rating_text.
      id = R.id.category_star_rating_review_count;
      TextView categoryStarRatingReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryStarRatingReviewCount == null) {
        break missingId;
      }

      id = R.id.category_star_rating_text;
      TextView categoryStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (categoryStarRatingText == null) {
        break missingId;
      }

      id = R.id.category_toggle;
      SwitchCompat categoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (categoryToggle == null) {
        break missingId;
      }

      return new CardCategoryToggleBinding((RelativeLayout) rootView, categoryCard, categoryName,
          categoryStarRating, categoryStarRatingReviewCount, categoryStarRatingText,
          categoryToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
