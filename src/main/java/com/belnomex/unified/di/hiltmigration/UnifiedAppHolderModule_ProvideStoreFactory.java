/*
 * Supplies the Store<AppState, Object> held by a UnifiedAppHolderModule, querying the module each
 * time get() runs.
 */
package com.belnomex.unified.di.hiltmigration;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

public final class UnifiedAppHolderModule_ProvideStoreFactory implements Factory<Store<AppState, Object>> {
  private final UnifiedAppHolderModule module;

  public UnifiedAppHolderModule_ProvideStoreFactory(UnifiedAppHolderModule module) {
    this.module = module;
  }

  @Override
  public Store<AppState, Object> get() {
    return provideStore(module);
  }

  /**
   * Each call builds a new factory around the given module; two factories wrapping one module
   * still return whatever that module returns.
   */
  public static UnifiedAppHolderModule_ProvideStoreFactory create(UnifiedAppHolderModule module) {
    return new UnifiedAppHolderModule_ProvideStoreFactory(module);
  }

  public static Store<AppState, Object> provideStore(UnifiedAppHolderModule instance) {
    return instance.provideStore();
  }
}
