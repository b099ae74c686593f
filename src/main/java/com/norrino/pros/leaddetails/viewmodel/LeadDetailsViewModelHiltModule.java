/*
 * Registers LeadDetailsViewModel with Hilt's view-model lookup through two modules that share the
 * LazyClassKey for that class. One adds the class to the key set; the other binds the instance
 * into the ViewModel map.
 */
package com.norrino.pros.leaddetails.viewmodel;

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
    topLevelClass = LeadDetailsViewModel.class
)
public final class LeadDetailsViewModelHiltModule {
  private LeadDetailsViewModelHiltModule() {
  }

  /**
   * Contributes an entry mapping LeadDetailsViewModel to true to the KeySet-qualified map in
   * ActivityRetainedComponent. HiltViewModelKeySetProvider calls this same method.
   */
  @Module
  @Instrumented
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class LeadDetailsViewModelEnabledModule {
    private LeadDetailsViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        LeadDetailsViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class LeadDetailsViewModelBindsModule {
    private LeadDetailsViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        LeadDetailsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LeadDetailsViewModel vm);
  }
}
