/*
 * Supplies the boolean entry that the view model key set holds for SubscriptionBudgetViewmodel. It
 * reads the value from the flag module, and one lazily created factory instance serves every
 * caller.
 */
package com.norrino.pros.subscriptionbudget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionBudgetViewmodelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return newInstance();
  }

  public static SubscriptionBudgetViewmodelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean newInstance() {
    // Delegates to the flag module's provider method, which always returns true. The view model
    // class is therefore always present in the key set.
    return SubscriptionBudgetViewmodelModule.SubscriptionBudgetViewmodelFlagModule.provideSubscriptionBudgetEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created when create first touches the holder, since the JVM initializes the holder class on
     * that first access.
     */
    static final SubscriptionBudgetViewmodelKeySetProvider INSTANCE = new SubscriptionBudgetViewmodelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
