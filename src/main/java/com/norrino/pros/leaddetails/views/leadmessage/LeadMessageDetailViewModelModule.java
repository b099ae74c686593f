/*
 * Registers LeadMessageDetailViewModel with Hilt through two nested modules keyed by the same lazy
 * class key. ViewModelBindsModule, in the ViewModel component, adds the view model to the
 * HiltViewModelMap as a ViewModel. ViewModelKeyModule, in the activity-retained component, adds a
 * true entry to the matching key set. The outer class only holds the two modules and has a private
 * constructor.
 */
package com.norrino.pros.leaddetails.views.leadmessage;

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
 * Hilt modules that register {@link LeadMessageDetailViewModel}.
 */
@OriginatingElement(
    topLevelClass = LeadMessageDetailViewModel.class
)
@Instrumented
public final class LeadMessageDetailViewModelModule {
  private LeadMessageDetailViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    /**
     * Binds the concrete type into the map under its class key, so the ViewModel value comes from
     * the view model's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeadMessageDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LeadMessageDetailViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    /**
     * Must use the same key as ViewModelBindsModule. The value is always true, and
     * LeadMessageDetailViewModelKeySetProvider returns it unchanged.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeadMessageDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
