/*
 * Registers OpportunityLeadTooSlowViewModel with Hilt's view model lookup through two nested
 * modules. One binds the class into the view model map of the ViewModelComponent. The other adds a
 * true flag under the same lazy class key to the key set of the ActivityRetainedComponent. The
 * outer class only groups the two modules and cannot be instantiated.
 */
package com.norrino.pros.opportunityleads.too_slow;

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
@OriginatingElement(topLevelClass = OpportunityLeadTooSlowViewModel.class)
public final class OpportunityLeadTooSlowViewModelModule {
  private OpportunityLeadTooSlowViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class OpportunityLeadTooSlowViewModelBindsModule {
    private OpportunityLeadTooSlowViewModelBindsModule() {
    }

    /**
     * Adds the concrete view model to the ViewModel map under its class key. The map entry lets
     * the view model factories find it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OpportunityLeadTooSlowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OpportunityLeadTooSlowViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class OpportunityLeadTooSlowViewModelKeyModule {
    private OpportunityLeadTooSlowViewModelKeyModule() {
    }

    /**
     * Marks this class key as present in the key set. The key-set provider returns this value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OpportunityLeadTooSlowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKeyEnabled() {
      return true;
    }
  }
}
