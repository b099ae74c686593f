/*
 * Registers ProMessageThreadContainerViewModel with Hilt's view model support through two nested
 * Dagger modules, both of which use the class as a lazy map key.
 */
package com.norrino.pros.messaging.v2.ui.viewmodel;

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
    topLevelClass = ProMessageThreadContainerViewModel.class
)
public final class ProMessageThreadContainerViewModelHiltModule {
  private ProMessageThreadContainerViewModelHiltModule() {
  }

  /**
   * Installed in the activity-retained component, it adds the class to Hilt's key set so the view
   * model is recognised as injectable.
   */
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProMessageThreadContainerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is always true; only the presence of the key matters.
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model into the ViewModel-typed map of the view model component,
     * under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProMessageThreadContainerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProMessageThreadContainerViewModel 
        proMessageThreadContainerViewModel);
  }
}
