/*
 * Holds, as a plain string, the lazy class key under which ReviewsListViewModel is registered.
 * Alongside it sits a field of the view model type. That field is never assigned here; it exists
 * for its declared type, which the @KeepFieldType annotation marks.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ReviewsListViewModelKeys {
  @KeepFieldType
  static ReviewsListViewModel keepFieldType;

  // Lazy map key naming the view model class
  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModel";
}
