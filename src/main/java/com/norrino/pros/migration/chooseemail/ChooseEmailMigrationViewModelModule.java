/*
 * Registers ChooseEmailMigrationViewModel with Hilt through two nested modules. One adds a true
 * entry, keyed by the ViewModel class, to the key-set map in ActivityRetainedComponent. The other
 * binds the ViewModel as a plain ViewModel into the ViewModel map in ViewModelComponent.
 */
package com.norrino.pros.migration.chooseemail;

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

@OriginatingElement(topLevelClass = ChooseEmailMigrationViewModel.class)
@Instrumented
public final class ChooseEmailMigrationViewModelModule {
  /**
   * The outer class is only a namespace for the two modules and cannot be instantiated.
   */
  private ChooseEmailMigrationViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseEmailMigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is a constant; the key alone marks the ViewModel as present in the key set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseEmailMigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ChooseEmailMigrationViewModel vm);
  }
}
