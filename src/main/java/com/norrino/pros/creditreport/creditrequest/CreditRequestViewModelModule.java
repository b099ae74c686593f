/*
 * Makes CreditRequestViewModel available to Hilt under a lazy class key.
 * CreditRequestViewModelBindingModule, in the view model component, binds the view model into the
 * map Hilt draws on when building view models. CreditRequestKeyModule, in the activity-retained
 * component, contributes a true key-set entry for the same key, so the class is recognised before
 * a view model component is created.
 */
package com.norrino.pros.creditreport.creditrequest;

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
    topLevelClass = CreditRequestViewModel.class
)
public final class CreditRequestViewModelModule {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private CreditRequestViewModelModule() {
  }

  @Instrumented
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class CreditRequestViewModelBindingModule {
    private CreditRequestViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreditRequestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CreditRequestViewModel viewModel);
  }

  @Instrumented
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CreditRequestKeyModule {
    private CreditRequestKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideCreditRequestKey() {
      return true;
    }
  }
}
