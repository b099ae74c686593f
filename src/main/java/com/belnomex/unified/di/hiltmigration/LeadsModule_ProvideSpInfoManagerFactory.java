/*
 * Yields an SpInfoManager taken from LeadsModule, which builds it out of a ManagerFactory. The
 * factory keeps only two references, the module and the ManagerFactory provider, and reads the
 * provider each time get() is called.
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideSpInfoManagerFactory implements Factory<SpInfoManager> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideSpInfoManagerFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public SpInfoManager get() {
    return provideSpInfoManager(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideSpInfoManagerFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideSpInfoManagerFactory(module, managerFactoryProvider);
  }

  public static SpInfoManager provideSpInfoManager(LeadsModule instance,
      ManagerFactory managerFactory) {
    // Wrapped in checkNotNullFromProvides so that a module returning null fails at this point
    // instead of later in whatever consumes the SpInfoManager.
    return Preconditions.checkNotNullFromProvides(instance.provideSpInfoManager(managerFactory));
  }
}
