/*
 * Adds SelfServiceViewModel to view-model lookup with two modules that share one lazy class key.
 * The binding module, installed in the view-model component, maps the key to the view model
 * itself. The enabled module, installed in the activity-retained component, contributes true for
 * the same key to the key set.
 */
package com.norrino.pros.tasksandgeos.view.selfservice;

import androidx.lifecycle.ViewModel;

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

@OriginatingElement(
    topLevelClass = SelfServiceViewModel.class
)
public final class SelfServiceModule {
  private SelfServiceModule() {
    
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class SelfServiceViewModelBindingModule {
    private SelfServiceViewModelBindingModule() {
      
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SelfServiceViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class SelfServiceViewModelEnabledModule {
    private SelfServiceViewModelEnabledModule() {
      
    }

    // Always true. This entry lives in the activity-retained component, separate from the instance
    // binding in the view-model component.
    @Provides
    @IntoMap
    @LazyClassKey(SelfServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
