/*
 * Binds screen_respond_to_review_success into a non-null parent that becomes the root, exposing
 * its back-to-reviews button and toolbar. bind searches for both under the root and throws a
 * NullPointerException naming whichever is absent first, checking back_to_reviews before toolbar.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenRespondToReviewSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button backToReviews;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs instances, after both views have passed their null checks.
   */
  private ScreenRespondToReviewSuccessBinding(@NonNull View rootView, @NonNull Button backToReviews, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backToReviews = backToReviews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRespondToReviewSuccessBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_respond_to_review_success, parent);
    // The layout's views join parent's existing children, and bind then searches those children by
    // ID.
    return bind(parent);
  }

  @NonNull
  public static ScreenRespondToReviewSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_reviews;
      Button backToReviews = ViewBindings.findChildViewById(rootView, id);
      if (backToReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenRespondToReviewSuccessBinding(rootView, backToReviews, toolbar);
    }
    // Reached only via break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
