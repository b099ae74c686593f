/*
 * Registers ProfileAreasOfExpertiseViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the view model's class key to the instance Dagger builds.
 * ViewModelKeyModule, in ActivityRetainedComponent, puts the same key in the key set, so the two
 * class keys must stay identical.
 */
package com.norrino.pros.profile.areasofexpertise.list;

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
    topLevelClass = ProfileAreasOfExpertiseViewModel.class
)
public final class ProfileAreasOfExpertiseViewModelModule {
  /**
   * Private so the grouping class cannot be instantiated.
   */
  private ProfileAreasOfExpertiseViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: the parameter's instance is what gets placed in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileAreasOfExpertiseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ProfileAreasOfExpertiseViewModel profileAreasOfExpertiseViewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileAreasOfExpertiseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // AreasOfExpertiseKeySetFactory returns this value unchanged through isEnabled and get.
      return true;
    }
  }
}
