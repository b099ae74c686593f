/*
 * Registers ProfilePhotoViewModel with Hilt through two nested Dagger modules installed in
 * different components. ViewModelKeyModule adds a constant true entry keyed by the view model
 * class to the key-set map. BindsModule binds the class as a ViewModel in the view model map. Both
 * entries share the same class key.
 */
package com.norrino.pros.profile.photo;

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
    topLevelClass = ProfilePhotoViewModel.class
)
public final class ProfilePhotoViewModelHiltModule {
  /**
   * The outer class is never instantiated; it only groups the nested modules.
   */
  private ProfilePhotoViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(dagger.hilt.android.components.b.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @f(ProfilePhotoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is always true; the key alone marks the class as registered.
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
    @f(ProfilePhotoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfilePhotoViewModel viewModel);
  }
}
