/*
 * Gives out the ActivityHierarchyServer of a UnifiedAppHolderModule; get() forwards to the static
 * method, which asks that module each time.
 */
package com.belnomex.unified.di.hiltmigration;

import com.pelvatia.sp.ui.ActivityHierarchyServer;

import dagger.internal.Factory;

public final class UnifiedAppHolderModule_ProvideActivityHierarchyServerFactory implements Factory<ActivityHierarchyServer> {
  private final UnifiedAppHolderModule module;

  public UnifiedAppHolderModule_ProvideActivityHierarchyServerFactory(
      UnifiedAppHolderModule module) {
    this.module = module;
  }

  @Override
  public ActivityHierarchyServer get() {
    return provideActivityHierarchyServer(module);
  }

  public static UnifiedAppHolderModule_ProvideActivityHierarchyServerFactory create(
      UnifiedAppHolderModule module) {
    return new UnifiedAppHolderModule_ProvideActivityHierarchyServerFactory(module);
  }

  /**
   * Any caching or single-instance behaviour comes from the module method or a scoped binding
   * around this factory, since nothing here stores the result.
   */
  public static ActivityHierarchyServer provideActivityHierarchyServer(
      UnifiedAppHolderModule instance) {
    return instance.provideActivityHierarchyServer();
  }
}
