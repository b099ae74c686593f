/*
 * Registers ProfileCredentialsViewModel with Hilt in two parts. A module in ViewModelComponent
 * binds the view model into the ViewModel map, and a module in ActivityRetainedComponent puts the
 * same class key into the key set with value true. Both parts use one lazy class key, so a change
 * to either key must be made in both.
 */
package com.norrino.pros.profile.credentials;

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
@OriginatingElement(topLevelClass = ProfileCredentialsViewModel.class)
public final class CredentialsViewModelModule {
  /**
   * Only groups the nested modules; never instantiated.
   */
  private CredentialsViewModelModule() {
  }

  // Puts the view model into Hilt's view model map.
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class CredentialsViewModelBindingModule {
    private CredentialsViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileCredentialsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileCredentialsViewModel vm);
  }

  // Registers the view model's key in Hilt's key set.
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CredentialsEnabledKeyModule {
    private CredentialsEnabledKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileCredentialsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Fixed at true; CredentialsKeySetFactory returns this same value.
      return true;
    }
  }
}
