/*
 * Holds two modules that register RecognizedEmailMigrationViewModel in the view model
 * multibindings, both keyed by the class through LazyClassKey. BindsModule, installed in the
 * ViewModel component, maps the key to the view model instance. IsEnabledModule, installed in the
 * activity-retained component, adds the same key to the key set with the value true.
 */
package com.norrino.pros.migration.recognize;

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
    topLevelClass = RecognizedEmailMigrationViewModel.class
)
public final class RecognizedEmailMigrationViewModel_HiltModules {
  private RecognizedEmailMigrationViewModel_HiltModules() {
  }

  @Instrumented
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry reuses the view model's own binding, which
     * RecognizedEmailMigrationViewModel_Factory builds, instead of adding a new factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecognizedEmailMigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecognizedEmailMigrationViewModel vm);
  }

  @Instrumented
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class IsEnabledModule {
    private IsEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecognizedEmailMigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; RecognizedEmailMigrationViewModelEnabledProvider returns this same value
      // for the key-set entry.
      return true;
    }
  }
}
