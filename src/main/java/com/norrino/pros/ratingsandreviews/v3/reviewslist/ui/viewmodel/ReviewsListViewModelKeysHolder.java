/*
 * Carries the same key string and the same type-only field as ReviewsListViewModelKeys, naming
 * ReviewsListViewModel by its fully qualified class name. Because the string is a literal,
 * renaming or moving the view model class requires updating it by hand.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ReviewsListViewModelKeysHolder {
  @KeepFieldType
  static ReviewsListViewModel keepFieldType;

  // Lazy map key naming the view model class
  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModel";
}
