/*
 * Registers ManageTeamViewModel with Hilt's view-model maps in two parts that share one lazy class
 * key. The binding module, installed in ViewModelComponent, binds the view model as a ViewModel so
 * it can be looked up by class. The key-set module, installed in ActivityRetainedComponent, adds a
 * marker entry under the same key.
 */
package com.norrino.pros.settings.team.manage;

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
    topLevelClass = ManageTeamViewModel.class
)
public final class ManageTeamViewModelModule {
  private ManageTeamViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class ManageTeamViewModelBindingModule {
    private ManageTeamViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManageTeamViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindManageTeamViewModel(ManageTeamViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class ManageTeamKeySetModule {
    private ManageTeamKeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManageTeamViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideManageTeamViewModelKey() {
      // The value is only a marker. The key carries the meaning, so changing true alters nothing
      // that the shown code reads.
      return true;
    }
  }
}
