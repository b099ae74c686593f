/*
 * Exposes the version code from LeadsSplitModule as an Integer, asking the module again on each
 * get().
 */
package com.belnomex.unified.di.hiltmigration;

import dagger.internal.Factory;

public final class LeadsSplitModule_ProvideSplitVersionCodeFactory implements Factory<Integer> {
  private final LeadsSplitModule module;

  public LeadsSplitModule_ProvideSplitVersionCodeFactory(LeadsSplitModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideSplitVersionCode(module);
  }

  public static LeadsSplitModule_ProvideSplitVersionCodeFactory create(LeadsSplitModule module) {
    return new LeadsSplitModule_ProvideSplitVersionCodeFactory(module);
  }

  /**
   * Returns a primitive int, so there is no null to reject and no checkNotNullFromProvides wrap;
   * get() boxes it.
   */
  public static int provideSplitVersionCode(LeadsSplitModule instance) {
    return instance.provideSplitVersionCode();
  }
}
