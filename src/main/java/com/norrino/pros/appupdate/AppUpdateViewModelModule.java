/*
 * Makes AppUpdateViewModel resolvable by Hilt through two modules that share one class key.
 * AppUpdateViewModelKeyModule, in the activity-retained component, contributes a true entry to the
 * KeySet map to mark the class as available. AppUpdateViewModelBindsModule, in the view model
 * component, binds that key to the injected AppUpdateViewModel, typed as ViewModel.
 */
package com.norrino.pros.appupdate;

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
    topLevelClass = AppUpdateViewModel.class
)
public final class AppUpdateViewModelModule {
  private AppUpdateViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AppUpdateViewModelKeyModule {
    private AppUpdateViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // The presence of the map entry is what counts; the value is always true.
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class AppUpdateViewModelBindsModule {
    private AppUpdateViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AppUpdateViewModel vm);
  }
}
