/*
 * Supplies the Boolean for MonthlyBudgetViewModel's key-set entry from a lazily created singleton
 * factory; get delegates to the key module's provide, so it always returns true.
 */
package com.norrino.pros.settings.monthlybudget.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MonthlyBudgetViewModelKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class SingletonHolder {
    /**
     * Created once, when the first getInstance call triggers initialization of SingletonHolder.
     */
    static final MonthlyBudgetViewModelKeySetProvider INSTANCE = new MonthlyBudgetViewModelKeySetProvider();

    private SingletonHolder() {
    }
  }

  public static MonthlyBudgetViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isViewModelKeyEnabled() {
    return MonthlyBudgetViewModelHiltModules.MonthlyBudgetViewModelKeyModule.provide();
  }

  @Override
  public Boolean get() {
    return isViewModelKeyEnabled();
  }
}
