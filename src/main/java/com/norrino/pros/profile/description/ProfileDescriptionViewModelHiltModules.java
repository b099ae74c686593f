/*
 * Declares two Hilt modules that register ProfileDescriptionViewModel with its class as map key.
 * One adds a true flag to the view model key set, and the other binds the view model instance as a
 * ViewModel in the view model map. Both entries use the same class key, which pairs them for this
 * view model.
 */
package com.norrino.pros.profile.description;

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
    topLevelClass = ProfileDescriptionViewModel.class
)
public final class ProfileDescriptionViewModelHiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private ProfileDescriptionViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(
      dagger.hilt.android.components.b.class
  )
  public static final class ProfileDescriptionViewModelKeyModule {
    private ProfileDescriptionViewModelKeyModule() {
    }

    // Registers the view model's key in the Hilt view model key set.
    @Provides
    @IntoMap
    @f(
        value = ProfileDescriptionViewModel.class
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
  public abstract static class ProfileDescriptionViewModelBindsModule {
    private ProfileDescriptionViewModelBindsModule() {
    }

    /**
     * The method has no body: the bound value is the ProfileDescriptionViewModel instance the
     * graph supplies, exposed under the ViewModel type.
     */
    @Binds
    @IntoMap
    @f(
        value = ProfileDescriptionViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileDescriptionViewModel vm);
  }
}
