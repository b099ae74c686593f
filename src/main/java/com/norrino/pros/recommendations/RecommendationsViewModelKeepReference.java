/*
 * Keeps the same view model class name and typed field as RecommendationsViewModelKeepClass, so
 * the lazy class key can be matched by name and the RecommendationsViewModel type is retained by a
 * code shrinker.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class RecommendationsViewModelKeepReference {
  public static String lazyClassKeyName = "com.norrino.pros.recommendations.RecommendationsViewModel";

  @KeepFieldType
  static RecommendationsViewModel keepFieldType;
}
