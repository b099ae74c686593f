/*
 * Registers ProfileEditAreasOfExpertiseViewModel with Hilt's view model lookup through two nested
 * modules that must use the same class key. BindsModule maps that key to the view model inside
 * ViewModelComponent, and ViewModelKeyModule adds the key to the key set in
 * ActivityRetainedComponent.
 */
package com.norrino.pros.profile.areasofexpertise.edit;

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
    topLevelClass = ProfileEditAreasOfExpertiseViewModel.class
)
public final class ProfileEditAreasOfExpertiseViewModelModule {
  /**
   * Never instantiated; the outer class only groups the two modules.
   */
  private ProfileEditAreasOfExpertiseViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: the instance Dagger builds for the parameter type becomes the
     * map value under the lazy class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileEditAreasOfExpertiseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ProfileEditAreasOfExpertiseViewModel profileEditAreasOfExpertiseViewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileEditAreasOfExpertiseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // EditAreasOfExpertiseKeySetFactory.isEnabled returns this value directly, so changing it
      // changes what that factory supplies.
      return true;
    }
  }
}
