/*
 * Same shape as CloseLeadViewModelKeyHolder: a public static string naming CloseLeadViewModel's
 * class and a static field of that type.
 */
package com.norrino.pros.leaddetails.close;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

@Instrumented
@e
@dagger.internal.j
public final class CloseLeadViewModelLazyKeys {
  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.close.CloseLeadViewModel";

  @dagger.internal.m
  static CloseLeadViewModel keepFieldType;

}
