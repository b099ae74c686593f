/*
 * Registers AllLocationsViewModel with Hilt's view model support through two nested modules: one
 * binds the class into the view model map inside ViewModelComponent, and the other adds it to the
 * key set in ActivityRetainedComponent. The outer class only groups them, and its private
 * constructor stops instantiation.
 */
package com.norrino.pros.tasksandgeos.view.alllocations;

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
    topLevelClass = AllLocationsViewModel.class
)
public final class AllLocationsViewModelModule {
  private AllLocationsViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllLocationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AllLocationsViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeySetModule {
    private KeySetModule() {
    }

    // The value carries no data; the entry's presence under the class key is what marks this view
    // model as one Hilt provides.
    @Provides
    @IntoMap
    @LazyClassKey(AllLocationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      return true;
    }
  }
}
