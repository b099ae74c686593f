/*
 * Registers ProfileCredentialsTypeSelectViewModel with Hilt through two nested modules. The
 * binding module, installed in the view model component, maps the class key to the injected view
 * model typed as ViewModel. The singleton module, installed in the activity retained component,
 * puts the same class key into Hilt's key set with the value true. Both use LazyClassKey on the
 * same class, so the map entry and the key-set entry name the same view model.
 */
package com.norrino.pros.profile.credentials.common;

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
    topLevelClass = ProfileCredentialsTypeSelectViewModel.class
)
public final class ProfileCredentialsTypeSelectViewModelHiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private ProfileCredentialsTypeSelectViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class TypeSelectViewModelBindingModule {
    private TypeSelectViewModelBindingModule() {
    }

    /**
     * Binds rather than provides: Dagger returns the injected view model itself, upcast to
     * ViewModel and keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileCredentialsTypeSelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileCredentialsTypeSelectViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class TypeSelectSingletonModule {
    private TypeSelectSingletonModule() {
    }

    // Registers the view model's key in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(ProfileCredentialsTypeSelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // A fixed true; ProfileCredentialsTypeSelectViewModelKeySet reads this same value back
      // through isEnabled.
      return true;
    }
  }
}
