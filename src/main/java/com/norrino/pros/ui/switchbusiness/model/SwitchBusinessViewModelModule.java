/*
 * Registers SwitchBusinessViewModel with Hilt through two nested modules that share one lazy class
 * key. One module, installed in the view model component, binds the view model into the map of
 * ViewModel instances. The other, installed in the activity retained component, puts an entry
 * under that key into the key set. Both entries need the same class key for the view model to be
 * found.
 */
package com.norrino.pros.ui.switchbusiness.model;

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
@OriginatingElement(topLevelClass = SwitchBusinessViewModel.class)
public final class SwitchBusinessViewModelModule {
  /**
   * Private and never called, so the outer class only groups the nested modules.
   */
  private SwitchBusinessViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Binds rather than provides, so Dagger uses the view model's own binding, and the map value
     * is typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SwitchBusinessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SwitchBusinessViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SwitchBusinessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is fixed at true, so this entry only marks the key as present in the key set.
      return true;
    }
  }
}
