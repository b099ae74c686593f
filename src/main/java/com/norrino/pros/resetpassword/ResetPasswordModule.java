/*
 * Registers ResetPasswordViewModel with the Hilt view-model machinery in two halves: a binding
 * into the view-model component's map, and a key-set entry in the activity-retained component that
 * marks the class as available.
 */
package com.norrino.pros.resetpassword;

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
@OriginatingElement(topLevelClass = ResetPasswordViewModel.class)
public final class ResetPasswordModule {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private ResetPasswordModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ResetPasswordViewModelBindingModule {
    private ResetPasswordViewModelBindingModule() {
    }

    /**
     * Puts the view model into a map keyed lazily by its class and exposes it only as a plain
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResetPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ResetPasswordViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ResetPasswordFlagModule {
    private ResetPasswordFlagModule() {
    }

    /**
     * Always returns true, so the class key is always present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
