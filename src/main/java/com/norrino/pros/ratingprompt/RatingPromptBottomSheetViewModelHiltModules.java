/*
 * Registers RatingPromptBottomSheetViewModel with Hilt by two entries keyed lazily on its class.
 * KeyModule, installed in ViewModelComponent, binds the ViewModel into the
 * HiltViewModelMap-qualified ViewModel map. KeyModule_ProvideFactory, installed in
 * ActivityRetainedComponent, puts true into the KeySet-qualified Boolean map.
 */
package com.norrino.pros.ratingprompt;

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

/**
 * The Hilt ViewModel map modules for {@link RatingPromptBottomSheetViewModel}.
 */
@Instrumented
@OriginatingElement(topLevelClass = RatingPromptBottomSheetViewModel.class)
public final class RatingPromptBottomSheetViewModelHiltModules {
  private RatingPromptBottomSheetViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class KeyModule {
    private KeyModule() {
    }

    /**
     * Binds is abstract, so Dagger supplies the argument from the ViewModel's own binding. The
     * ViewModel return type is what lets it join the shared map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RatingPromptBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(RatingPromptBottomSheetViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule_ProvideFactory {
    private KeyModule_ProvideFactory() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingPromptBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so only the key adds information to the map.
      return true;
    }
  }
}
