/*
 * Supplies a ZipPromptManager, created by LeadsModule from a ManagerFactory, wherever Dagger needs
 * one. Both dependencies arrive through create() or the constructor and stay fixed; only the
 * ManagerFactory is looked up, lazily, inside get().
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.opportunityleads.manager.ZipPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideZipPromptManagerFactory implements Factory<ZipPromptManager> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideZipPromptManagerFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ZipPromptManager get() {
    // Each call asks the provider for a ManagerFactory and the module for a fresh result.
    return provideZipPromptManager(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideZipPromptManagerFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideZipPromptManagerFactory(module, managerFactoryProvider);
  }

  public static ZipPromptManager provideZipPromptManager(LeadsModule instance,
      ManagerFactory managerFactory) {
    // Null results are rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideZipPromptManager(managerFactory));
  }
}
