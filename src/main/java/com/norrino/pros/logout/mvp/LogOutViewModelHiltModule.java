/*
 * Registers LogOutViewModel with Hilt's view model support through two nested modules. One adds
 * the class key to the key set, and the other binds the instance into the view model map. The
 * outer class only holds the two modules.
 */
package com.norrino.pros.logout.mvp;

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
    topLevelClass = LogOutViewModel.class
)
public final class LogOutViewModelHiltModule {
  private LogOutViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LogOutViewModelFlagModule {
    private LogOutViewModelFlagModule() {
    }

    /**
     * Adds true under the LogOutViewModel class key in the activity-retained component, which
     * marks the class as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LogOutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class LogOutViewModelBindingModule {
    private LogOutViewModelBindingModule() {
    }

    /**
     * Binds the injected LogOutViewModel as a ViewModel in the view model component's map, under
     * the same class key as the key-set entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LogOutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LogOutViewModel vm);
  }
}
