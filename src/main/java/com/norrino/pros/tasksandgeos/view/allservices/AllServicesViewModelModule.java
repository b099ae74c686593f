/*
 * Hooks AllServicesViewModel into Hilt through two modules nested in a holder that cannot be
 * instantiated. ViewModelBindingModule, installed in ViewModelComponent, maps the class key to the
 * view model instance. KeySetModule, installed in ActivityRetainedComponent, adds a true entry
 * under the same key, so the default factory knows Hilt can build this class.
 */
package com.norrino.pros.tasksandgeos.view.allservices;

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
    topLevelClass = AllServicesViewModel.class
)
public final class AllServicesViewModelModule {
  private AllServicesViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    // @Binds adds no construction logic: the map entry resolves to whatever Dagger provides for
    // AllServicesViewModel.
    @Binds
    @IntoMap
    @LazyClassKey(AllServicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AllServicesViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeySetModule {
    private KeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllServicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      return true;
    }
  }
}
