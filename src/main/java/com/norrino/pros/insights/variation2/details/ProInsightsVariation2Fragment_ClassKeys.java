/*
 * Keeps the fully qualified name of ProInsightsVariation2ViewModel as a string, and declares a
 * static field of that type with no value.
 */
package com.norrino.pros.insights.variation2.details;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;

@Instrumented
@e
@j
public final class ProInsightsVariation2Fragment_ClassKeys {
  @dagger.internal.m
  static ProInsightsVariation2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.insights.variation2.details.ProInsightsVariation2ViewModel";
}
