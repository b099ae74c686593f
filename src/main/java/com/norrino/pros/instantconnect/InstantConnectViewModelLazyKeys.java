/*
 * Same shape as InstantConnectViewModelKeyHolder: a public static string naming
 * InstantConnectViewModel's class and a static field of that type.
 */
package com.norrino.pros.instantconnect;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;

@Instrumented
@e
@j
public final class InstantConnectViewModelLazyKeys {
  public static String lazyClassKeyName = "com.norrino.pros.instantconnect.InstantConnectViewModel";

  @dagger.internal.m
  static InstantConnectViewModel keepFieldType;

}
