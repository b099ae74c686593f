/*
 * Registers ServicesOfferedEditCategoryViewModel with Hilt's view model lookup through two nested
 * modules that share the same lazy class key. The binds module, installed in ViewModelComponent,
 * puts the view model into the HiltViewModelMap typed as a plain ViewModel. The map-key module,
 * installed in ActivityRetainedComponent, adds a true entry for the same key under
 * HiltViewModelMap.KeySet.
 */
package com.norrino.pros.tasksandgeos.view.editcategory;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = ServicesOfferedEditCategoryViewModel.class
)
@Instrumented
public final class ServicesOfferedEditCategoryViewModelModule {
  /**
   * Only holds the nested modules; the private constructor keeps it from being instantiated.
   */
  private ServicesOfferedEditCategoryViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ServicesOfferedEditCategoryBindsModule {
    private ServicesOfferedEditCategoryBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServicesOfferedEditCategoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ServicesOfferedEditCategoryViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ServicesOfferedEditCategoryMapKeyModule {
    private ServicesOfferedEditCategoryMapKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServicesOfferedEditCategoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The key set provider reads this constant.
      return true;
    }
  }
}
