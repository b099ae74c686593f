/*
 * Holds the fully qualified name of SubscriptionBudgetViewmodel as a string, together with a typed
 * field that references the class. The string must match that class's package and name, so moving
 * or renaming the class means updating it.
 */
package com.norrino.pros.subscriptionbudget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class SubscriptionBudgetViewmodelKeepAlive {
  public static String lazyClassKeyName = "com.norrino.pros.subscriptionbudget.SubscriptionBudgetViewmodel";

  @KeepFieldType
  static SubscriptionBudgetViewmodel keepFieldType;
}
