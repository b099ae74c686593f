package com.norrino.pros.findaccount;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps FindAccountViewModel and its class name for the lazy class key lookup.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FindAccountViewModelKeepTwo {
  @KeepFieldType
  static FindAccountViewModel keepFieldType;

  /**
   * Must equal FindAccountViewModel's fully qualified name. Update it if the class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.norrino.pros.findaccount.FindAccountViewModel";
}
