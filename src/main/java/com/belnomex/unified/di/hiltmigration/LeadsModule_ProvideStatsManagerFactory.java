/*
 * Builds a StatsManager for Dagger through LeadsModule, with a ManagerFactory as the only input.
 * get() fetches that input from its Provider and forwards it with the module to
 * provideStatsManager.
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.stats.StatsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideStatsManagerFactory implements Factory<StatsManager> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideStatsManagerFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public StatsManager get() {
    // If the ManagerFactory provider throws, the module method is never reached.
    return provideStatsManager(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideStatsManagerFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideStatsManagerFactory(module, managerFactoryProvider);
  }

  public static StatsManager provideStatsManager(LeadsModule instance,
      ManagerFactory managerFactory) {
    // The result is checked for null before it is returned, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideStatsManager(managerFactory));
  }
}
