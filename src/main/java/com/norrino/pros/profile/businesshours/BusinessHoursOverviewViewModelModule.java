/*
 * Registers ProfileBusinessHoursOverviewViewModel with Hilt through two nested modules. One,
 * installed in ViewModelComponent, binds the view model into the ViewModel map; the other, in
 * ActivityRetainedComponent, adds the same class key to the key set with value true. Both share
 * the lazy class key, so the two must be changed together.
 */
package com.norrino.pros.profile.businesshours;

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
@OriginatingElement(topLevelClass = ProfileBusinessHoursOverviewViewModel.class)
public final class BusinessHoursOverviewViewModelModule {
  /**
   * The outer class only groups the modules and is never instantiated.
   */
  private BusinessHoursOverviewViewModelModule() {
  }

  // Puts the view model into Hilt's view model map.
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BusinessHoursViewModelBindingModule {
    private BusinessHoursViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileBusinessHoursOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileBusinessHoursOverviewViewModel vm);
  }

  // Registers the view model's key in Hilt's key set.
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BusinessHoursEnabledKeyModule {
    private BusinessHoursEnabledKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileBusinessHoursOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true; BusinessHoursKeySetFactory forwards this same result.
      return true;
    }
  }
}
