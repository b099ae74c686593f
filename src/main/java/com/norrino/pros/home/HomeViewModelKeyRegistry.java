/*
 * Holds the HomeViewModel class name as the lazy map key string, with a typed field that keeps the
 * class reference through shrinking.
 */
package com.norrino.pros.home;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class HomeViewModelKeyRegistry {
  @KeepFieldType
  static HomeViewModel keepFieldType = null;
  public static String lazyClassKeyName  =  "com.norrino.pros.home.HomeViewModel";
}
