/*
 * Registers ProfileCredentialsInsuranceViewModel with Hilt in two modules. One, installed in the
 * view model component, binds the injected view model into the ViewModel map under its class key.
 * The other, installed in the activity retained component, adds the same class key to Hilt's key
 * set with the value true. Both entries use LazyClassKey on that one class, so they stay paired.
 */
package com.norrino.pros.profile.credentials.insurance;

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
    topLevelClass = ProfileCredentialsInsuranceViewModel.class
)
public final class InsuranceViewModelHiltModules {
  private InsuranceViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class InsuranceViewModelBindingModule {
    private InsuranceViewModelBindingModule() {
    }

    /**
     * Binds rather than provides, so Dagger reuses the view model's own injection and only upcasts
     * it to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileCredentialsInsuranceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileCredentialsInsuranceViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class InsuranceSingletonModule {
    private InsuranceSingletonModule() {
    }

    // Registers the view model's key in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(ProfileCredentialsInsuranceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // A fixed true; InsuranceViewModelKeySet.isEnabled hands back this same value.
      return true;
    }
  }
}
