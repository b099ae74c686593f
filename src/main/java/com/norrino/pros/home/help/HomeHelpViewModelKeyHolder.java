/*
 * Pairs HomeHelpViewModel's fully qualified class name, used as the lazy class map key, with a
 * static field of that type.
 */
package com.norrino.pros.home.help;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class HomeHelpViewModelKeyHolder {
  @KeepFieldType
  static HomeHelpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.home.help.HomeHelpViewModel";
}
