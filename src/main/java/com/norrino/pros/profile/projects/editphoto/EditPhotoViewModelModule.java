/*
 * Registers EditPhotoViewModel with the view model injection maps. One module binds the instance
 * into the view model component's map, and the other marks its class key as present in the
 * activity-retained key set.
 */
package com.norrino.pros.profile.projects.editphoto;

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
    topLevelClass = EditPhotoViewModel.class
)
public final class EditPhotoViewModelModule {
  private EditPhotoViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class EditPhotoBindingModule {
    private EditPhotoBindingModule() {
    }

    /**
     * Keyed by class name so the entry can be found when the injection-aware factory is asked for
     * this view model type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditPhotoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EditPhotoViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class EditPhotoKeyModule {
    private EditPhotoKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPhotoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      return true;
    }
  }
}
