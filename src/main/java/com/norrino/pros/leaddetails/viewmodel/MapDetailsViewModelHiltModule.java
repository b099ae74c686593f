/*
 * Makes MapDetailsViewModel available through Hilt's view-model lookup with two modules keyed by
 * the same LazyClassKey. One marks the class in the key set; the other binds the instance into the
 * ViewModel map.
 */
package com.norrino.pros.leaddetails.viewmodel;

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
    topLevelClass = MapDetailsViewModel.class
)
public final class MapDetailsViewModelHiltModule {
  private MapDetailsViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class MapDetailsViewModelEnabledModule {
    private MapDetailsViewModelEnabledModule() {
    }

    /**
     * Adds an entry mapping MapDetailsViewModel to true to the KeySet-qualified map of
     * ActivityRetainedComponent.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        MapDetailsViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class MapDetailsViewModelBindsModule {
    private MapDetailsViewModelBindsModule() {
    }

    /**
     * Within ViewModelComponent, stores the instance produced by MapDetailsViewModel's own binding
     * under the same class key used by the key-set entry above.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        MapDetailsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MapDetailsViewModel vm);
  }
}
