/*
 * Two Hilt modules register LeadsViewModel in Hilt's view model maps, each keyed by the class
 * through LazyClassKey. The key module, installed in the activity-retained component, adds the
 * class to the key set. The binding module, installed in the view model component, maps that same
 * key to the injected LeadsViewModel as a ViewModel.
 */
package com.norrino.pros.leads.pipeline;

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
    topLevelClass = LeadsViewModel.class
)
public final class LeadsViewModelHiltModules {
  private LeadsViewModelHiltModules() {}

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LeadsViewModelKeyModule {
    private LeadsViewModelKeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LeadsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideLeadsViewModelKeyEnabled() {
      // The constant true marks the key as present; LeadsViewModelKeySet returns this value.
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class LeadsViewModelBindingModule {
    private LeadsViewModelBindingModule() {}

    /**
     * Binds tells Dagger to reuse the existing LeadsViewModel binding, so this method needs no
     * body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeadsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindLeadsViewModel(
        LeadsViewModel vm);
  }
}
