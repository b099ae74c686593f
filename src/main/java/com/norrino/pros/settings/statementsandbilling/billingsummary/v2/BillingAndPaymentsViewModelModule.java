/*
 * Registers BillingAndPaymentsViewModel in two class-keyed maps. The binding module, installed in
 * the view-model component, maps the key to the injected view model. The key module, installed in
 * the activity-retained component, maps the same key to true, marking the view model as
 * injectable. Both maps must use the identical class key for the lookups to agree.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2;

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

/**
 * Module for declaring the ViewModel bindings.
 */
@OriginatingElement(
    topLevelClass = BillingAndPaymentsViewModel.class
)
@Instrumented
public final class BillingAndPaymentsViewModelModule {
  /**
   * Only groups the nested modules and is never instantiated.
   */
  private BillingAndPaymentsViewModelModule() {
  }

  /**
   * Module for declaring the ViewModel bindings.
   */
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Re-exposes the constructor-injected view model as a ViewModel under its class key, with no
     * extra construction code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillingAndPaymentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BillingAndPaymentsViewModel vm);
  }

  /**
   * Module providing the key set entry for the ViewModel.
   */
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingAndPaymentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // The stored value is not informative; only the key's presence matters.
      return true;
    }
  }
}
