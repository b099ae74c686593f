/*
 * Records SubscriptionBudgetViewmodel's fully qualified name as a string, next to a typed field of
 * that class. The string must stay equal to the class's package and name whenever the class is
 * moved or renamed.
 */
package com.norrino.pros.subscriptionbudget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SubscriptionBudgetViewmodelLazyKeys {
  public static String lazyClassKeyName = "com.norrino.pros.subscriptionbudget.SubscriptionBudgetViewmodel";

  @KeepFieldType
  static SubscriptionBudgetViewmodel keepFieldType;
}
