/*
 * Registers FragmentContainerViewModel with Hilt's view model lookup through two map multibindings
 * keyed by that class. The view-model-scoped binding supplies the instance itself. The
 * activity-retained binding adds an entry that lists the class in the key set. Both use a lazy
 * class key, so the maps are keyed by the class's name.
 */
package com.norrino.pros.messaging.inbox.view;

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
@OriginatingElement(topLevelClass = FragmentContainerViewModel.class)
public final class FragmentContainerModule {
  private FragmentContainerModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FragmentContainerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FragmentContainerViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FragmentViewModelKeyModule {
    private FragmentViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FragmentContainerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
