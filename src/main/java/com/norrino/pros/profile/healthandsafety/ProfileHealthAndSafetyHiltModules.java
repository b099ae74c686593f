/*
 * Declares two Hilt modules that register ProfileHealthAndSafetyViewModel with its class as map
 * key. The key module adds a true flag to the view model key set, and the binds module puts the
 * view model instance into the view model map as a ViewModel. Since both use the same class key,
 * the flag and the binding refer to the same entry.
 */
package com.norrino.pros.profile.healthandsafety;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.f;

@Instrumented
@OriginatingElement(
    topLevelClass = ProfileHealthAndSafetyViewModel.class
)
public final class ProfileHealthAndSafetyHiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private ProfileHealthAndSafetyHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(
      dagger.hilt.android.components.b.class
  )
  public static final class ProfileHealthAndSafetyViewModelKeyModule {
    private ProfileHealthAndSafetyViewModelKeyModule() {
    }

    // Registers the view model's key in the Hilt view model key set.
    @Provides
    @IntoMap
    @f(
        value = ProfileHealthAndSafetyViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(
      dagger.hilt.android.components.f.class
  )
  public abstract static class ProfileHealthAndSafetyViewModelBindsModule {
    private ProfileHealthAndSafetyViewModelBindsModule() {
    }

    /**
     * The method has no body: the ProfileHealthAndSafetyViewModel supplied by the graph is bound
     * under the ViewModel type.
     */
    @Binds
    @IntoMap
    @f(
        value = ProfileHealthAndSafetyViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileHealthAndSafetyViewModel vm);
  }
}
