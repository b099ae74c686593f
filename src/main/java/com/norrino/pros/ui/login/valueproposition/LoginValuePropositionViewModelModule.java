/*
 * Declares two Hilt modules for LoginValuePropositionViewModel. LoginValuePropositionKeyModule,
 * installed in ActivityRetainedComponent, puts the ViewModel's lazy class key into the Hilt
 * ViewModel key set. LoginValuePropositionBindingModule, installed in ViewModelComponent, binds
 * the ViewModel into the Hilt ViewModel map under the same key. Both use
 * @LazyClassKey(LoginValuePropositionViewModel.class), so the key-set entry and the binding name
 * one class.
 */
package com.norrino.pros.ui.login.valueproposition;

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
 * Hilt modules that register LoginValuePropositionViewModel in the Hilt ViewModel map.
 */
@OriginatingElement(
    topLevelClass = LoginValuePropositionViewModel.class
)
@Instrumented
public final class LoginValuePropositionViewModelModule {
  /**
   * Private constructor: the outer class only groups the nested modules and is never instantiated.
   */
  private LoginValuePropositionViewModelModule() {
  }

  /** Adds LoginValuePropositionViewModel to the key set of the Hilt ViewModel map. */
  @Module
  @InstallIn( ActivityRetainedComponent.class )
  @Instrumented
  public static final class LoginValuePropositionKeyModule {
    private LoginValuePropositionKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey( LoginValuePropositionViewModel.class )
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The constant true is the value stored for this key. The entry matters for its key, not for
      // this value.
      return true;
    }
  }

  /** Binds LoginValuePropositionViewModel into the Hilt ViewModel map. */
  @Module
  @InstallIn( ViewModelComponent.class )
  @Instrumented
  public static abstract class LoginValuePropositionBindingModule {
    private LoginValuePropositionBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey( LoginValuePropositionViewModel.class )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        LoginValuePropositionViewModel vm);
  }
}
