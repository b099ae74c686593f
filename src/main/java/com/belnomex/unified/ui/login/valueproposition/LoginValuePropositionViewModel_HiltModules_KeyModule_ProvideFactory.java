/*
 * Wraps KeyModule.provide as a Dagger Factory<String> so the view model's class-name key can be
 * contributed to the set. A single stateless instance serves all callers.
 */
package com.belnomex.unified.ui.login.valueproposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide. Dagger's checkNotNullFromProvides throws a
   * NullPointerException if that method ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginValuePropositionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created once, on the first create call, through class initialization.
   */
  private static final class InstanceHolder {
    private static final LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
