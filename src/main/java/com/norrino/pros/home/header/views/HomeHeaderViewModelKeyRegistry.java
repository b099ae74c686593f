/*
 * Holds the HomeHeaderViewModel class name as the lazy map key string, with a typed field that
 * keeps the class reference through code shrinking.
 */
package com.norrino.pros.home.header.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class HomeHeaderViewModelKeyRegistry {
  @KeepFieldType
  static HomeHeaderViewModel keepFieldType = null;
  public static String lazyClassKeyName  =  "com.norrino.pros.home.header.views.HomeHeaderViewModel";
}
