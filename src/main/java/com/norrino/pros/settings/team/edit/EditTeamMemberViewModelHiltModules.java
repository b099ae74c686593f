/*
 * Registers EditTeamMemberViewModel with Hilt through two modules that work as a pair. The binding
 * module, installed in ViewModelComponent, puts the view model into the HiltViewModelMap
 * multibound map under a lazy class key. The key module, installed in ActivityRetainedComponent,
 * adds a true entry under the same key to the KeySet map, which tells Hilt the class has an
 * injectable view model before a ViewModelComponent exists.
 */
package com.norrino.pros.settings.team.edit;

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
 * Wrapper class holding the Hilt modules for {@link com.norrino.pros.settings.team.edit.EditTeamMemberViewModel}.
 */
@Instrumented
@OriginatingElement(
    topLevelClass = EditTeamMemberViewModel.class
)
public final class EditTeamMemberViewModelHiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated from outside.
   */
  private EditTeamMemberViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class EditTeamMemberViewModelBindingModule {
    private EditTeamMemberViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditTeamMemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EditTeamMemberViewModel hiltViewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EditTeamMemberViewModelKeyModule {
    private EditTeamMemberViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditTeamMemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
