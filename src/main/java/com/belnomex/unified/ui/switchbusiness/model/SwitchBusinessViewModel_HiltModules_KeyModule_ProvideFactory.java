/*
 * Exposes KeyModule.provide as a Dagger Factory<String> so the SwitchBusinessViewModel class-name
 * key can enter the set. One stateless, shared instance serves every caller.
 */
package com.belnomex.unified.ui.switchbusiness.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide. checkNotNullFromProvides throws a NullPointerException if that
   * call returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwitchBusinessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built once, on the first create call, by class initialization.
   */
  private static final class InstanceHolder {
    private static final SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
