/*
 * Registers FindAccountViewModel with Hilt's ViewModel lookup through two nested modules. One
 * binds the class into the HiltViewModelMap in ViewModelComponent; the other adds the same lazy
 * class key to the key set in ActivityRetainedComponent. Both use the same key, so the set entry
 * and the map entry refer to one view model.
 */
package com.norrino.pros.findaccount;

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
    topLevelClass = FindAccountViewModel.class
)
@Instrumented
public final class FindAccountViewModelModule {
  /**
   * The outer class only groups the two nested modules and is never instantiated.
   */
  private FindAccountViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FindAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FindAccountViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class ViewModelKeySetModule {
    private ViewModelKeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FindAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is always true; the entry under the view model's key is what marks it in the key
      // set.
      return true;
    }
  }
}
