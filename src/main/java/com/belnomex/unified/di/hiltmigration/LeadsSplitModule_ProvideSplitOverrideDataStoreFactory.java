/*
 * Supplies an androidx DataStore of Preferences from LeadsSplitModule, built from an Android
 * Context and a DispatcherProvider. get() resolves both through their Providers and passes them to
 * provideSplitOverrideDataStore, which calls the module and throws on a null result.
 */
package com.belnomex.unified.di.hiltmigration;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsSplitModule_ProvideSplitOverrideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final LeadsSplitModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DispatcherProvider, resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public LeadsSplitModule_ProvideSplitOverrideDataStoreFactory(LeadsSplitModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // No DataStore is kept by this factory, so each get() call leads to another module call with
    // freshly resolved arguments.
    return provideSplitOverrideDataStore(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static LeadsSplitModule_ProvideSplitOverrideDataStoreFactory create(
      LeadsSplitModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LeadsSplitModule_ProvideSplitOverrideDataStoreFactory(module, contextProvider, dispatcherProvider);
  }

  public static DataStore<Preferences> provideSplitOverrideDataStore(LeadsSplitModule instance,
      Context context, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplitOverrideDataStore(context, dispatcherProvider));
  }
}
