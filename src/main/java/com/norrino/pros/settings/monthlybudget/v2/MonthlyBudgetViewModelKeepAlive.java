/*
 * Holds MonthlyBudgetViewModel's fully qualified name as a string, plus a never-assigned static
 * field whose declared type references that same class.
 */
package com.norrino.pros.settings.monthlybudget.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.j;

@Instrumented
@DaggerGenerated
@j
public final class MonthlyBudgetViewModelKeepAlive {
  public static String lazyClassKeyName = "com.norrino.pros.settings.monthlybudget.v2.MonthlyBudgetViewModel";

  @KeepFieldType
  static MonthlyBudgetViewModel keepFieldType;
}
