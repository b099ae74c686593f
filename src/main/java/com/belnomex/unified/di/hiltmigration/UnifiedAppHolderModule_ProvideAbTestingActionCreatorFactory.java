/*
 * Hands out the AbTestingActionCreator typed to AppState that a UnifiedAppHolderModule supplies,
 * delegating on every get() to the module bound at construction.
 */
package com.belnomex.unified.di.hiltmigration;

import com.pelvatia.mobile.abtesting.AbTestingActionCreator;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

public final class UnifiedAppHolderModule_ProvideAbTestingActionCreatorFactory implements Factory<AbTestingActionCreator<AppState>> {
  private final UnifiedAppHolderModule module;

  public UnifiedAppHolderModule_ProvideAbTestingActionCreatorFactory(
      UnifiedAppHolderModule module) {
    this.module = module;
  }

  @Override
  public AbTestingActionCreator<AppState> get() {
    return provideAbTestingActionCreator(module);
  }

  public static UnifiedAppHolderModule_ProvideAbTestingActionCreatorFactory create(
      UnifiedAppHolderModule module) {
    return new UnifiedAppHolderModule_ProvideAbTestingActionCreatorFactory(module);
  }

  /**
   * Static form usable without a factory instance; the AppState type argument must match the
   * module method's return type or this will not compile.
   */
  public static AbTestingActionCreator<AppState> provideAbTestingActionCreator(
      UnifiedAppHolderModule instance) {
    return instance.provideAbTestingActionCreator();
  }
}
