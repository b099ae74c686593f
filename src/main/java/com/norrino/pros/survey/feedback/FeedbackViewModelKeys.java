/*
 * Keeps FeedbackViewModel's fully qualified name as the lazy class key string, plus a field of
 * that type so the name stays tied to a real class.
 */
package com.norrino.pros.survey.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FeedbackViewModelKeys {
  public static String lazyClassKeyName = "com.norrino.pros.survey.feedback.FeedbackViewModel";

  @KeepFieldType
  static FeedbackViewModel keepFieldType;
}
