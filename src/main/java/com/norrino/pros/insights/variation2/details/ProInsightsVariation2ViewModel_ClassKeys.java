/*
 * Holds ProInsightsVariation2ViewModel's fully qualified name as a public non-final string, and a
 * static field of that type declared without a value.
 */
package com.norrino.pros.insights.variation2.details;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;

@Instrumented
@e
@j
public final class ProInsightsVariation2ViewModel_ClassKeys {
  @dagger.internal.m
  static ProInsightsVariation2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.insights.variation2.details.ProInsightsVariation2ViewModel";
}
