/*
 * Registers ConnectedNumbersBottomSheetViewModel with Hilt in two maps keyed lazily by the view
 * model class. The ViewModelComponent module binds the instance into the Hilt view model map. The
 * ActivityRetainedComponent module adds a key-set entry marking the class as Hilt-provided. Both
 * entries use the same class key.
 */
package com.norrino.pros.connectednumbers.add;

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
    topLevelClass = ConnectedNumbersBottomSheetViewModel.class
)
public final class ConnectedNumbersBottomSheetModule {
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ConnectedNumbersBindingModule {
    private ConnectedNumbersBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectedNumbersBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(ConnectedNumbersBottomSheetViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ConnectedNumbersActivityModule {
    private ConnectedNumbersActivityModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectedNumbersBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelEnabled() {
      // The entry's key carries the meaning. ConnectedNumbersKeySetProvider returns this value.
      return true;
    }
  }

  private ConnectedNumbersBottomSheetModule() {
  }
}
