/*
 * Gives a FrameLayout-rooted card_performance_reviews tree a typed reference to its single
 * PerformanceItemView. The inflate overloads build the tree, attach it only when asked, and hand
 * the root to bind. bind fails, naming the ID, if that view is missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.account.dashboard.PerformanceItemView;

/**
 * Binding for card_performance_reviews.xml.
 */
public final class CardPerformanceReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as PerformanceItemView, so the lookup in bind assigns that type directly. A view of
   * another class under this ID would throw ClassCastException at that assignment.
   */
  @NonNull
  public final PerformanceItemView performanceMetric;

  private CardPerformanceReviewsBinding(@NonNull FrameLayout rootView, @NonNull PerformanceItemView performanceMetric) {
    this.rootView = rootView;
    this.performanceMetric = performanceMetric;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPerformanceReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPerformanceReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must not be null for
    // the addView below.
    View root = inflater.inflate(R.layout.card_performance_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPerformanceReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports performance_metric.
      id = R.id.performance_metric;
      PerformanceItemView performanceMetric = ViewBindings.findChildViewById(rootView, id);
      if (performanceMetric == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new CardPerformanceReviewsBinding((FrameLayout) rootView, performanceMetric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
