/*
 * Registers LeadsAutomationsViewModel with Hilt's view model lookup through two map multibindings
 * keyed by that class. The view-model-scoped binding supplies the instance itself. The
 * activity-retained binding adds an entry that marks the class as a known key. Both use a lazy
 * class key, so the maps are keyed by the class's name.
 */
package com.norrino.pros.messaging.automatedmessages;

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
@OriginatingElement(topLevelClass = LeadsAutomationsViewModel.class)
public final class LeadsAutomationsModule {
  private LeadsAutomationsModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeadsAutomationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LeadsAutomationsViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    /**
     * The value true only marks the class as a member of the key set. The presence of the entry is
     * what matters, not its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeadsAutomationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
