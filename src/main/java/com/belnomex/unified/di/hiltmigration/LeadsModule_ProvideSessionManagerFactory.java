/*
 * Supplies a SessionManager by letting LeadsModule derive it from a ManagerFactory. create() and
 * the constructor only store the module and the provider; the ManagerFactory is not resolved until
 * get() runs, which then delegates to the static provideSessionManager.
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.library.session.SessionManager;
import com.norrino.pros.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideSessionManagerFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideSessionManagerFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideSessionManagerFactory(module, managerFactoryProvider);
  }

  public static SessionManager provideSessionManager(LeadsModule instance,
      ManagerFactory managerFactory) {
    // A null from the module becomes a NullPointerException here, so a consumer never receives a
    // missing SessionManager.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(managerFactory));
  }
}
