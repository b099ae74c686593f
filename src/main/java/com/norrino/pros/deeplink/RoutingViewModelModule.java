/*
 * Registers RoutingViewModel with Hilt's view model lookup in two parts. A binding module in the
 * view model component puts the view model into the HiltViewModelMap under its lazy class key. An
 * activity-retained module adds true under the same key to the map's key set. The outer class only
 * groups the two modules, and its private constructor blocks instantiation.
 */
package com.norrino.pros.deeplink;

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
    topLevelClass = RoutingViewModel.class
)
public final class RoutingViewModelModule {
  private RoutingViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class RoutingViewModelBindingModule {
    private RoutingViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoutingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RoutingViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class IsEnabledModule {
    private IsEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoutingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsEnabled() {
      // The value is constant, and RoutingViewModelEnabledFactory.provideEnabled returns this same
      // result.
      return true;
    }
  }
}
