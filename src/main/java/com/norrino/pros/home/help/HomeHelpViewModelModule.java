/*
 * Registers HomeHelpViewModel with Hilt through two nested modules. One binds the ViewModel into
 * the ViewModel map inside ViewModelComponent. The other adds a true entry under the same lazy
 * class key to the key set in ActivityRetainedComponent.
 */
package com.norrino.pros.home.help;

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
    topLevelClass = HomeHelpViewModel.class
)
public final class HomeHelpViewModelModule {
  private HomeHelpViewModelModule() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  @Instrumented
  public abstract static class HomeHelpViewModelBindsModule {
    private HomeHelpViewModelBindsModule() {
    }

    /**
     * Exposes the injected HomeHelpViewModel as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeHelpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel homeHelpViewModel(HomeHelpViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  @Instrumented
  public static final class HomeHelpViewModelEnabledModule {
    private HomeHelpViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeHelpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is what HomeHelpViewModelEnabledProvider.get() returns for this key.
      return true;
    }
  }
}
