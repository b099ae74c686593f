/*
 * Registers OutReachViewModel with Hilt's view model support through two nested modules.
 * OutReachViewModelBindsModule, installed in ViewModelComponent, binds the view model into the
 * HiltViewModelMap of ViewModel objects under a lazy class key. ViewModelKeyProvidesModule,
 * installed in ActivityRetainedComponent, adds a true flag under the same key to the
 * HiltViewModelMap.KeySet map. The outer class only groups the two modules and cannot be
 * instantiated.
 */
package com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel;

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
    topLevelClass = OutReachViewModel.class
)
public final class OutReachViewModelModule {
  private OutReachViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class OutReachViewModelBindsModule {
    private OutReachViewModelBindsModule() {
    }

    /**
     * With no body, this binding exposes the injected OutReachViewModel as a ViewModel; its class
     * key must match the one in provideKeyEnabled so both maps refer to the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OutReachViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OutReachViewModel viewmodel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyProvidesModule {
    private ViewModelKeyProvidesModule() {
    }

    /**
     * Always returns true, so the OutReachViewModel key is always marked as present in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OutReachViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEnabled() {
      return true;
    }
  }
}
