/*
 * Carries the same pair as the keep-alive class: the view model's qualified name in
 * lazyClassKeyName and a never-assigned static field typed as the view model.
 */
package com.norrino.pros.settings.monthlybudget.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.j;

@Instrumented
@DaggerGenerated
@j
public final class MonthlyBudgetViewModelRetainer {
  /**
   * A plain string is not checked by the compiler, so it must be changed by hand if the view model
   * class is renamed or moved.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.monthlybudget.v2.MonthlyBudgetViewModel";

  @KeepFieldType
  static MonthlyBudgetViewModel keepFieldType;
}
