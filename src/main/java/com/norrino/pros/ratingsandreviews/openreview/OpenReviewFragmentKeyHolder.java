/*
 * Holds the class name used as the lazy map key for RatingsAndReviewsOpenReviewViewModel, together
 * with a typed static field that keeps that class referenced alongside the string.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpenReviewFragmentKeyHolder {
  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewViewModel";

  @KeepFieldType
  static RatingsAndReviewsOpenReviewViewModel keepFieldType;
}
