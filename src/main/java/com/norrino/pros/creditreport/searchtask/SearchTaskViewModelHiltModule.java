/*
 * Registers SearchTaskViewModel with Hilt through two nested modules. The binds module adds the
 * view model to HiltViewModelMap in the view-model component, keyed by its class. The key module
 * adds a true entry under the same class key to the key set in the activity-retained component, so
 * both must use the same key.
 */
package com.norrino.pros.creditreport.searchtask;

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

@OriginatingElement(
    topLevelClass = SearchTaskViewModel.class
)
@Instrumented
public final class SearchTaskViewModelHiltModule {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * modules.
   */
  private SearchTaskViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class SearchTaskViewModelBindsModule {
    private SearchTaskViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTaskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchTaskViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SearchTaskViewModelKeyModule {
    private SearchTaskViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchTaskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
