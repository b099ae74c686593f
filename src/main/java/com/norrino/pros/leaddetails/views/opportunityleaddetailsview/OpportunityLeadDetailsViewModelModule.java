/*
 * Wires OpportunityLeadDetailsViewModel into Hilt with two nested modules. One binds the ViewModel
 * into the Hilt ViewModel map under its lazy class key in ViewModelComponent. The other places a
 * true entry under the same key in the KeySet map in ActivityRetainedComponent.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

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
    topLevelClass = OpportunityLeadDetailsViewModel.class
)
public final class OpportunityLeadDetailsViewModelModule {
  /**
   * Private constructor; the outer class only groups the two modules.
   */
  private OpportunityLeadDetailsViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class OpportunityLeadDetailsBindingModule {
    private OpportunityLeadDetailsBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OpportunityLeadDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OpportunityLeadDetailsViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class OpportunityLeadDetailsKeySetModule {
    private OpportunityLeadDetailsKeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OpportunityLeadDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is always true; its presence under the key is what marks the ViewModel in the
      // key set.
      return true;
    }
  }
}
