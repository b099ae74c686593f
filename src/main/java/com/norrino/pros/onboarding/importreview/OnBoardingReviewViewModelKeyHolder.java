/*
 * Holds a typed static field of OnBoardingReviewViewModel, left null here, plus that class's name
 * as text.
 */
package com.norrino.pros.onboarding.importreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.j;
import dagger.internal.m;

// Ensure that ViewModel is not pruned.
@Instrumented
@dagger.internal.e
@j
public final class OnBoardingReviewViewModelKeyHolder {
  @m
  static OnBoardingReviewViewModel keepFieldType;

  /**
   * Plain text, so renaming or moving OnBoardingReviewViewModel does not update it; it must be
   * edited by hand.
   */
  public static String lazyClassKeyName = "com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel";
}
