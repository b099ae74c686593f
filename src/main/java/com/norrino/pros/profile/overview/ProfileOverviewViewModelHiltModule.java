/*
 * Registers ProfileOverviewViewModel with Hilt's view model maps through two nested Dagger modules
 * installed in different components. ViewModelKeyModule contributes a constant true entry keyed by
 * the view model class to the key-set map. BindsModule binds the same class as a ViewModel in the
 * view model map. Both entries use the same class key, so they must stay in step.
 */
package com.norrino.pros.profile.overview;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.f;

@Instrumented
@OriginatingElement(
    topLevelClass = ProfileOverviewViewModel.class
)
public final class ProfileOverviewViewModelHiltModule {
  /**
   * The outer class only groups the nested modules, and its private constructor keeps it from
   * being instantiated.
   */
  private ProfileOverviewViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.b.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @f(ProfileOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The entry's value is always true, so what matters is the key: its presence in the key set
      // marks the class as registered.
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.f.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @f(ProfileOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileOverviewViewModel viewModel);
  }
}
