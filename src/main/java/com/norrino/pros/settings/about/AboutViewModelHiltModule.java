/*
 * Wires AboutViewModel into Hilt's view model map through two nested modules that must stay keyed
 * on the same class. AboutViewModelBindingModule, installed in ViewModelComponent, binds the view
 * model into the map under its class key. AboutViewModelFlagModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set with a true flag. The outer
 * class only contains them and cannot be instantiated.
 */
package com.norrino.pros.settings.about;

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
 * Holds the Hilt modules for AboutViewModel.
 */
@Instrumented
@OriginatingElement(
    topLevelClass = AboutViewModel.class
)
public final class AboutViewModelHiltModule {
  private AboutViewModelHiltModule() {
  }

  /**
   * Binds AboutViewModel into the Hilt view model map.
   */
  @Module
  @Instrumented
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class AboutViewModelBindingModule {
    private AboutViewModelBindingModule() {
    }

    // Binds rather than provides, so the instance comes from AboutViewModel's own injectable
    // construction. LazyClassKey keys the entry by class name, matching the lazyClassKeyName
    // strings in this package.
    @Binds
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AboutViewModel vm);
  }

  /**
   * Registers AboutViewModel in the key set of the Hilt view model map.
   */
  @Module
  @Instrumented
  @InstallIn({
      ActivityRetainedComponent.class
  })
  public static final class AboutViewModelFlagModule {
    private AboutViewModelFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // AboutViewModelEnabledProvider returns exactly this value, so changing it changes both
      // places.
      return true;
    }
  }
}
