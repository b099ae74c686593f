package com.norrino.pros.insights.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.m;

@e
@dagger.internal.j
@Instrumented
public final class ResponseTimeFeedbackClassKeyHolder {
  /**
   * Must stay equal to ResponseTimeFeedbackViewModel's fully qualified name if that class is
   * renamed or moved.
   */
  public static String lazyClassKeyName = "com.norrino.pros.insights.feedback.ResponseTimeFeedbackViewModel";

  /**
   * Keeps a reference to the ViewModel type named by {@link #lazyClassKeyName}.
   */
  @m
  static ResponseTimeFeedbackViewModel keepFieldType;
}
