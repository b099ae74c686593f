/*
 * Registers MonthlyBudgetViewModel with Hilt's view model lookup through two nested modules: one
 * binds the view model into a ViewModel map keyed by its class, the other adds an entry under the
 * same class key to a key-set map. The outer class only groups the modules and cannot be
 * instantiated.
 */
package com.norrino.pros.settings.monthlybudget.v2;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
    topLevelClass = MonthlyBudgetViewModel.class
)
public final class MonthlyBudgetViewModelHiltModules {
  private MonthlyBudgetViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.f.class)
  public abstract static class MonthlyBudgetViewModelBindsModule {
    private MonthlyBudgetViewModelBindsModule() {
    }

    /**
     * Binds adds no construction code of its own; the instance comes from the view model's
     * injectable binding and is exposed here as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MonthlyBudgetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MonthlyBudgetViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.b.class)
  public static final class MonthlyBudgetViewModelKeyModule {
    private MonthlyBudgetViewModelKeyModule() {
    }

    /**
     * The key's presence is what this map records; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MonthlyBudgetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
