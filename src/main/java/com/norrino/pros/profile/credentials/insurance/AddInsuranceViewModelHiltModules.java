/*
 * Registers ProfileCredentialsAddInsuranceViewModel with Hilt through two nested modules. The
 * binding module, in the view model component, maps the class key to the injected view model as a
 * ViewModel. The singleton module, in the activity retained component, adds the same class key to
 * Hilt's key set with the value true. The two LazyClassKey annotations must name the same class
 * for the entries to match.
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
    topLevelClass = ProfileCredentialsAddInsuranceViewModel.class
)
public final class AddInsuranceViewModelHiltModules {
  /**
   * Grouping class only; it is never instantiated.
   */
  private AddInsuranceViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class AddInsuranceViewModelBindingModule {
    private AddInsuranceViewModelBindingModule() {
    }

    /**
     * Binds, so no instance is built here; Dagger supplies the view model it already knows how to
     * inject, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileCredentialsAddInsuranceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileCredentialsAddInsuranceViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AddInsuranceSingletonModule {
    private AddInsuranceSingletonModule() {
    }

    // Registers the view model's key in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(ProfileCredentialsAddInsuranceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // A fixed true; AddInsuranceViewModelKeySet.isEnabled returns this value.
      return true;
    }
  }
}
