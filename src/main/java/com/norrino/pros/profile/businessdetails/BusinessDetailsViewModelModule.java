/*
 * Registers ProfileBusinessDetailsViewModel with Hilt in two halves. A binding module in
 * ViewModelComponent puts the view model into the ViewModel map, and a key module in
 * ActivityRetainedComponent adds the same class key to the key set with value true. Both entries
 * use one lazy class key, so changing the key in one half needs the same change in the other.
 */
package com.norrino.pros.profile.businessdetails;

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
@OriginatingElement(topLevelClass = ProfileBusinessDetailsViewModel.class)
public final class BusinessDetailsViewModelModule {
  /**
   * The outer class only groups the two nested modules and is never built.
   */
  private BusinessDetailsViewModelModule() {
  }

  // Puts the view model into Hilt's view model map.
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BusinessDetailsViewModelBindingModule {
    private BusinessDetailsViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileBusinessDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileBusinessDetailsViewModel vm);
  }

  // Registers the view model's key in Hilt's key set.
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BusinessDetailsEnabledKeyModule {
    private BusinessDetailsEnabledKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileBusinessDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is fixed at true; BusinessDetailsKeySetFactory returns this same result.
      return true;
    }
  }
}
