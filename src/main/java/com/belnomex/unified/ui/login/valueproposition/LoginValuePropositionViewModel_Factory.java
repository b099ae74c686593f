/*
 * Supplies LoginValuePropositionViewModel objects to Dagger. One shared factory serves every
 * request, and each get call builds a new view model, which needs no dependencies.
 */
package com.belnomex.unified.ui.login.valueproposition;

import dagger.internal.Factory;

public final class LoginValuePropositionViewModel_Factory implements Factory<LoginValuePropositionViewModel> {
  @Override
  public LoginValuePropositionViewModel get() {
    return newInstance();
  }

  public static LoginValuePropositionViewModel_Factory create() {
    return LoginValuePropositionViewModel_Factory.InstanceHolder.INSTANCE;
  }

  public static LoginValuePropositionViewModel newInstance() {
    return new LoginValuePropositionViewModel();
  }

  /**
   * JVM class initialization creates INSTANCE once, lazily and thread-safely, on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final LoginValuePropositionViewModel_Factory INSTANCE = new LoginValuePropositionViewModel_Factory();
  }
}
