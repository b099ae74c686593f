/*
 * Registers SubscriptionBudgetViewmodel with Hilt in two places, both keyed lazily by the view
 * model class. The binding module places the view model into the ViewModelComponent's view model
 * map. The flag module adds a true entry for the same key to the KeySet map in the
 * ActivityRetainedComponent. The outer class has only a private constructor and serves as a
 * container for the two modules.
 */
package com.norrino.pros.subscriptionbudget;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
    topLevelClass = SubscriptionBudgetViewmodel.class
)
public final class SubscriptionBudgetViewmodelModule {
  private SubscriptionBudgetViewmodelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class SubscriptionBudgetViewmodelBindingModule {
    private SubscriptionBudgetViewmodelBindingModule() {
    }

    /**
     * The binds method lets Dagger supply the injected SubscriptionBudgetViewmodel wherever the
     * map asks for a ViewModel under this class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionBudgetViewmodel.class)
    @HiltViewModelMap
    public abstract ViewModel bindSubscriptionBudgetViewmodel(
        SubscriptionBudgetViewmodel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SubscriptionBudgetViewmodelFlagModule {
    private SubscriptionBudgetViewmodelFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionBudgetViewmodel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideSubscriptionBudgetEnabled() {
      // Always true, so the key set always contains this view model class. The key set provider
      // returns this same value.
      return true;
    }
  }
}
