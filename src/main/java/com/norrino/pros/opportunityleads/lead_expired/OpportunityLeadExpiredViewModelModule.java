/*
 * Registers OpportunityLeadExpiredViewModel with Hilt's view model support through two map entries
 * keyed lazily by the view model class. The binding module puts the instance into the view model
 * map of the view model component, and the map module puts a true entry into the key set of the
 * activity-retained component. The outer class only groups the two modules and cannot be
 * instantiated.
 */
package com.norrino.pros.opportunityleads.lead_expired;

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
    topLevelClass = OpportunityLeadExpiredViewModel.class
)
public final class OpportunityLeadExpiredViewModelModule {
  private OpportunityLeadExpiredViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class OpportunityLeadExpiredViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(OpportunityLeadExpiredViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OpportunityLeadExpiredViewModel viewmodel);

    private OpportunityLeadExpiredViewModelBindingModule() {
    }
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class OpportunityLeadExpiredViewModelMapModule {
    @Provides
    @IntoMap
    @LazyClassKey(OpportunityLeadExpiredViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isViewModelEnabled() {
      // OpportunityLeadExpiredEnabledFactory reads this value directly, so it stays true there as
      // well.
      return true;
    }

    private OpportunityLeadExpiredViewModelMapModule() {
    }
  }
}
