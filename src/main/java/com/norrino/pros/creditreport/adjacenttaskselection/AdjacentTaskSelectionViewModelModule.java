/*
 * Registers AdjacentTaskSelectionViewModel with Hilt under a lazy class key. The binding module,
 * installed in the view model component, puts the view model into the map Hilt uses to build view
 * models. The key module, installed in the activity-retained component, adds a true entry for the
 * same key to the key set. That entry marks the class as a Hilt view model before any view model
 * component exists.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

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
    topLevelClass = AdjacentTaskSelectionViewModel.class
)
public final class AdjacentTaskSelectionViewModelModule {
  /**
   * Private; the outer class only groups the two modules.
   */
  private AdjacentTaskSelectionViewModelModule() {
  }

  @Instrumented
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AdjacentTaskSelectionViewModelBindingModule {
    private AdjacentTaskSelectionViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdjacentTaskSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AdjacentTaskSelectionViewModel viewModel);
  }

  @Instrumented
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AdjacentTaskSelectionKeyModule {
    private AdjacentTaskSelectionKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdjacentTaskSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideAdjacentTaskSelectionKey() {
      return true;
    }
  }
}
