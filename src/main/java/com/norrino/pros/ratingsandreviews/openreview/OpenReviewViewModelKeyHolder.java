/*
 * Keeps the string key naming RatingsAndReviewsOpenReviewViewModel next to a static field of that
 * type, so the name and the class stay paired.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpenReviewViewModelKeyHolder {
  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewViewModel";

  @KeepFieldType
  static RatingsAndReviewsOpenReviewViewModel keepFieldType;
}
