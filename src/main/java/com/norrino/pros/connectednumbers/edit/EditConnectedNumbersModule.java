/*
 * Registers EditConnectedNumbersViewModel with Hilt in two maps keyed lazily by the view model
 * class. The ViewModelComponent module binds the instance into the Hilt view model map. The
 * ActivityRetainedComponent module adds a key-set entry marking the class as Hilt-provided. Both
 * entries use the same class key.
 */
package com.norrino.pros.connectednumbers.edit;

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
    topLevelClass = EditConnectedNumbersViewModel.class
)
public final class EditConnectedNumbersModule {
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class EditConnectedNumbersBindingModule {
    private EditConnectedNumbersBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditConnectedNumbersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(EditConnectedNumbersViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EditConnectedNumbersActivityModule {
    private EditConnectedNumbersActivityModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditConnectedNumbersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelEnabled() {
      // The entry's key carries the meaning. EditConnectedNumbersKeySetProvider returns this
      // value.
      return true;
    }
  }

  private EditConnectedNumbersModule() {
  }
}
