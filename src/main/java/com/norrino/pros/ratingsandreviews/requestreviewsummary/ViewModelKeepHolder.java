/*
 * Keeps the view model class referenced through a typed static field, and keeps its fully
 * qualified name in lazyClassKeyName, so the lazy class key can be matched to that class at
 * runtime.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@dagger.internal.e
@IdentifierNameString
public final class ViewModelKeepHolder {
  @KeepFieldType
  static RatingsAndReviewsRequestReviewSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryViewModel";
}
