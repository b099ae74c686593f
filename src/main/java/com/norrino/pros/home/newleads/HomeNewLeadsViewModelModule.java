/*
 * Registers HomeNewLeadsViewModel with Hilt through two nested modules. The binds module puts the
 * ViewModel into the ViewModel map within ViewModelComponent. The provides module adds a true
 * entry under the same lazy class key to the key set within ActivityRetainedComponent.
 */
package com.norrino.pros.home.newleads;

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
    topLevelClass = HomeNewLeadsViewModel.class
)
public final class HomeNewLeadsViewModelModule {
  private HomeNewLeadsViewModelModule() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  @Instrumented
  public abstract static class HomeNewLeadsViewModelBindsModule {
    private HomeNewLeadsViewModelBindsModule() {
    }

    /**
     * Maps the injected HomeNewLeadsViewModel, as a ViewModel, under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeNewLeadsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel homeNewLeadsViewModel(HomeNewLeadsViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  @Instrumented
  public static final class HomeNewLeadsViewModelEnabledModule {
    private HomeNewLeadsViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeNewLeadsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the value HomeNewLeadsViewModelEnabledProvider returns for this key.
      return true;
    }
  }
}
