package com.norrino.pros.insights.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.m;

@e
@dagger.internal.j
@Instrumented
public final class ResponseTimeFeedbackLazyKeyHolder {
  /**
   * Same string as in ResponseTimeFeedbackClassKeyHolder. Both must follow the view model's fully
   * qualified name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.insights.feedback.ResponseTimeFeedbackViewModel";

  /**
   * Keeps a reference to the ViewModel type named by {@link #lazyClassKeyName}.
   */
  @m
  static ResponseTimeFeedbackViewModel keepFieldType;
}
