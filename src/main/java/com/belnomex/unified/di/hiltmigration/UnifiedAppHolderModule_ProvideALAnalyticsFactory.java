/*
 * Exposes the ALAnalytics object of one UnifiedAppHolderModule through Dagger's Factory interface,
 * asking the module anew on every get().
 */
package com.belnomex.unified.di.hiltmigration;

import com.pelvatia.mobile.core.analytics.ALAnalytics;

import dagger.internal.Factory;

public final class UnifiedAppHolderModule_ProvideALAnalyticsFactory implements Factory<ALAnalytics> {
  /**
   * Fixed at construction; every instance made by create() forwards to the module object it was
   * given.
   */
  private final UnifiedAppHolderModule module;

  public UnifiedAppHolderModule_ProvideALAnalyticsFactory(UnifiedAppHolderModule module) {
    this.module = module;
  }

  @Override
  public ALAnalytics get() {
    return provideALAnalytics(module);
  }

  public static UnifiedAppHolderModule_ProvideALAnalyticsFactory create(
      UnifiedAppHolderModule module) {
    return new UnifiedAppHolderModule_ProvideALAnalyticsFactory(module);
  }

  public static ALAnalytics provideALAnalytics(UnifiedAppHolderModule instance) {
    return instance.provideALAnalytics();
  }
}
