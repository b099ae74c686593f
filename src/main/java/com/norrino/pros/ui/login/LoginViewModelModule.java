/*
 * Declares two Hilt modules for LoginViewModel. The key module, in ActivityRetainedComponent,
 * records LoginViewModel's class key in the Hilt ViewModel key set. The binding module, in
 * ViewModelComponent, maps the same lazy class key to LoginViewModel as a ViewModel. Both use
 * @LazyClassKey(LoginViewModel.class), so the key-set entry and the map binding refer to the same
 * class.
 */
package com.norrino.pros.ui.login;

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
 * Hilt modules that register LoginViewModel in the Hilt ViewModel map.
 */
@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
@Instrumented
public final class LoginViewModelModule {
  /**
   * Private constructor: the outer class only holds the two nested modules and is never
   * instantiated.
   */
  private LoginViewModelModule() {
  }

  /** Adds LoginViewModel to the key set of the Hilt ViewModel map. */
  @Module
  @InstallIn( ActivityRetainedComponent.class )
  @Instrumented
  public static final class LoginViewModelKeyModule {
    private LoginViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey( LoginViewModel.class )
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns the constant true. The set entry rests on the key; this value carries no per-call
      // information.
      return true;
    }
  }

  /** Binds LoginViewModel into the Hilt ViewModel map. */
  @Module
  @InstallIn( ViewModelComponent.class )
  @Instrumented
  public static abstract class LoginViewModelBindingModule {
    private LoginViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey( LoginViewModel.class )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        LoginViewModel vm);
  }
}
