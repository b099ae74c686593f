/*
 * Produces a ShortUrlManager for injection by passing a ManagerFactory to
 * LeadsModule.provideShortUrlManager. The get() path and the static method share one route, so
 * code that already holds a module and a ManagerFactory can call provideShortUrlManager directly
 * and still get the null check.
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.pros.deeplink.ShortUrlManager;
import com.norrino.pros.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideShortUrlManagerFactory implements Factory<ShortUrlManager> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideShortUrlManagerFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ShortUrlManager get() {
    // Resolves the ManagerFactory anew on each call; no ShortUrlManager is kept here.
    return provideShortUrlManager(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideShortUrlManagerFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideShortUrlManagerFactory(module, managerFactoryProvider);
  }

  public static ShortUrlManager provideShortUrlManager(LeadsModule instance,
      ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideShortUrlManager(managerFactory));
  }
}
