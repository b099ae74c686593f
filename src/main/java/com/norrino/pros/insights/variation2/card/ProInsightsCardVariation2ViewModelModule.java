/*
 * Registers ProInsightsCardVariation2ViewModel with Hilt in two halves. One module binds the
 * ViewModel into the ViewModelComponent map under its class key. The other adds the same key,
 * mapped to true, to the activity-retained key set of ViewModels that Hilt may create.
 */
package com.norrino.pros.insights.variation2.card;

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
    topLevelClass = ProInsightsCardVariation2ViewModel.class
)
public final class ProInsightsCardVariation2ViewModelModule {
  private ProInsightsCardVariation2ViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProInsightsCardVariation2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ProInsightsCardVariation2ViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProInsightsCardVariation2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isViewModelEnabled() {
      // Always true; the entry's presence in the key set is what matters.
      return true;
    }
  }
}
