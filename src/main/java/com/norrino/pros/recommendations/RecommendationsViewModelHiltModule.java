/*
 * Registers RecommendationsViewModel with Hilt through two nested modules. ViewModelBindingModule,
 * in the view model component, binds the view model into the map Hilt uses to create view models,
 * under a lazy class key. ViewModelKeySetModule, in the activity-retained component, adds the same
 * key to the key set with the value true, which ViewModelKeySetEnabledProvider returns.
 */
package com.norrino.pros.recommendations;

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
    topLevelClass = RecommendationsViewModel.class
)
@Instrumented
public final class RecommendationsViewModelHiltModule {
  /**
   * Private: the outer class only groups the two modules and is never instantiated.
   */
  private RecommendationsViewModelHiltModule() {
  }

  /**
   * Binds the view model into Hilt's view model map.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Binds the concrete view model as ViewModel under its class key, so the map entry is built
     * through RecommendationsViewModelFactory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecommendationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RecommendationsViewModel vm);
  }

  /**
   * Registers the view model in Hilt's view model key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class ViewModelKeySetModule {
    private ViewModelKeySetModule() {
    }

    /**
     * The same class key as in the binding module; ViewModelKeySetEnabledProvider returns this
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecommendationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
