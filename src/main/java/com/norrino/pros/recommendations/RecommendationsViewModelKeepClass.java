/*
 * Holds the view model's class name as a string and a field of its type, so the lazy class key
 * used by the Hilt module can be matched by name and a code shrinker keeps the
 * RecommendationsViewModel type.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class RecommendationsViewModelKeepClass {
  public static String lazyClassKeyName = "com.norrino.pros.recommendations.RecommendationsViewModel";

  @KeepFieldType
  static RecommendationsViewModel keepFieldType;
}
