/*
 * Registers NoAccessViewModel with Hilt's view-model maps in two parts that share one lazy class
 * key. The binding module, installed in ViewModelComponent, binds the view model as a ViewModel so
 * it can be looked up by class. The key-set module, installed in ActivityRetainedComponent, adds a
 * marker entry under the same key.
 */
package com.norrino.pros.settings.team.noaccess;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
    topLevelClass = NoAccessViewModel.class
)
public final class NoAccessViewModelModule {
  private NoAccessViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class NoAccessViewModelBindingModule {
    private NoAccessViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NoAccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindNoAccessViewModel(NoAccessViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class NoAccessKeySetModule {
    private NoAccessKeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NoAccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideNoAccessViewModelKey() {
      // The value is only a marker. The key carries the meaning, so only the entry's presence is
      // used.
      return true;
    }
  }
}
