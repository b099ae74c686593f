/*
 * Holds SurveyViewModel's fully qualified class name as the lazy class key string, with a field of
 * that type tying the name to the class.
 */
package com.norrino.pros.survey;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SurveyViewModelKeys {
  public static String lazyClassKeyName = "com.norrino.pros.survey.SurveyViewModel";

  @KeepFieldType
  static SurveyViewModel keepFieldType;
}
