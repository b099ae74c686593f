/*
 * Delivers a TrackingUrlManager to injection sites by asking LeadsModule to create it from a
 * ManagerFactory. Control runs from get() through the ManagerFactory provider into the static
 * provideTrackingUrlManager and then into the module.
 */
package com.belnomex.unified.di.hiltmigration;

import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsModule_ProvideTrackingUrlManagerFactory implements Factory<TrackingUrlManager> {
  private final LeadsModule module;

  private final Provider<ManagerFactory> managerFactoryProvider;

  public LeadsModule_ProvideTrackingUrlManagerFactory(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    this.module = module;
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public TrackingUrlManager get() {
    // No result is reused, so two get() calls give whatever two separate module calls return.
    return provideTrackingUrlManager(module, managerFactoryProvider.get());
  }

  public static LeadsModule_ProvideTrackingUrlManagerFactory create(LeadsModule module,
      Provider<ManagerFactory> managerFactoryProvider) {
    return new LeadsModule_ProvideTrackingUrlManagerFactory(module, managerFactoryProvider);
  }

  public static TrackingUrlManager provideTrackingUrlManager(LeadsModule instance,
      ManagerFactory managerFactory) {
    // A null module result throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingUrlManager(managerFactory));
  }
}
