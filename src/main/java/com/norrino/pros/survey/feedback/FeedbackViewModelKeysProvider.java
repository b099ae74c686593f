/*
 * Carries the same lazy class key string for FeedbackViewModel as FeedbackViewModelKeys, with a
 * typed field that keeps the class referenced.
 */
package com.norrino.pros.survey.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FeedbackViewModelKeysProvider {
  public static String lazyClassKeyName = "com.norrino.pros.survey.feedback.FeedbackViewModel";

  @KeepFieldType
  static FeedbackViewModel keepFieldType;
}
