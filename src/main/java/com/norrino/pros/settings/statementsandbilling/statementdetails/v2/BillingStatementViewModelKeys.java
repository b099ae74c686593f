package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key of {@link BillingStatementViewModel}.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class BillingStatementViewModelKeys {
  /**
   * Typed reference to BillingStatementViewModel, so shrinking tools keep the class that the name
   * string below refers to.
   */
  @KeepFieldType
  static BillingStatementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementViewModel";
}
