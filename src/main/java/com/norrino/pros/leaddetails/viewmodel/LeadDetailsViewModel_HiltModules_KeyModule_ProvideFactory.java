/*
 * Dagger factory for the KeyModule string. create returns one shared instance, which the holder
 * class creates lazily. get and provide both call KeyModule.provide, and checkNotNullFromProvides
 * throws if that call returns null.
 */
package com.norrino.pros.leaddetails.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeadDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
