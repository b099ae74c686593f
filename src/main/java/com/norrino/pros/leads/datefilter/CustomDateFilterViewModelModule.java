/*
 * Wires CustomDateFilterViewModel into Hilt with two nested modules. One binds the ViewModel into
 * the Hilt ViewModel map under its lazy class key in ViewModelComponent. The other places a true
 * entry under the same key in the KeySet map in ActivityRetainedComponent.
 */
package com.norrino.pros.leads.datefilter;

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
    topLevelClass = CustomDateFilterViewModel.class
)
@Instrumented
public final class CustomDateFilterViewModelModule {
  /**
   * Private constructor; the outer class only groups the two modules.
   */
  private CustomDateFilterViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class CustomDateFilterBindingModule {
    private CustomDateFilterBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomDateFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CustomDateFilterViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class CustomDateFilterKeySetModule {
    private CustomDateFilterKeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomDateFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true; the entry's presence under the key marks the ViewModel in the key set.
      return true;
    }
  }
}
