/*
 * Registers FilterAndSortViewModel with Hilt in two maps keyed by its class: in the ViewModel
 * component the key maps to the instance, and in the activity-retained component it maps to an
 * enabled flag. FilterAndSortViewModelKeySetProvider reads that same flag method.
 */
package com.norrino.pros.leads.filterandsort;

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
@OriginatingElement(topLevelClass = FilterAndSortViewModel.class)
public final class FilterAndSortViewModelModule {
  private FilterAndSortViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Exposes the concrete ViewModel under the ViewModel type, so a lookup by its class key
     * returns an injected FilterAndSortViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FilterAndSortViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FilterAndSortViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilterAndSortViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isViewModelEnabled() {
      // Constant true, so the key is always listed as enabled.
      return true;
    }
  }
}
