/*
 * Registers EditCityOnMapViewModel for view-model lookup through two nested modules that use the
 * same lazy class key. The binding module, in the view-model component, maps the key to the view
 * model. The enabled module, in the activity-retained component, puts the key in the key set with
 * the value true.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap;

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
    topLevelClass = EditCityOnMapViewModel.class
)
public final class EditCityOnMapModule {
  /**
   * Private constructor: the outer class only groups the nested modules and is never instantiated.
   */
  private EditCityOnMapModule() {
    
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class EditCityOnMapViewModelBindingModule {
    private EditCityOnMapViewModelBindingModule() {
      
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditCityOnMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EditCityOnMapViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class EditCityOnMapViewModelEnabledModule {
    private EditCityOnMapViewModelEnabledModule() {
      
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditCityOnMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
