/*
 * Hands Dagger a SegmentAnalyticsLogger built by LeadsModule from a ManagerFactory. get() resolves
 * the ManagerFactory through its Provider, then passes it with the module to the static
 * provideSegment, which makes the actual module call.
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideSegmentFactory implements Factory<SegmentAnalyticsLogger> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideSegmentFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public SegmentAnalyticsLogger get() {
    // Nothing is stored between calls, so every get() resolves a ManagerFactory again and asks the
    // module for a new result.
    return provideSegment(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideSegmentFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideSegmentFactory(module, managerFactoryProvider);
  }

  public static SegmentAnalyticsLogger provideSegment(LeadsModule instance,
      ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideSegment(managerFactory));
  }
}
