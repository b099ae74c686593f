/*
 * Supplies the split override DataStore of Preferences to Dagger. get() takes a Context and a
 * DispatcherProvider from their providers and hands them to
 * SplitModule.provideSplitOverrideDataStore, whose result must be non-null.
 */
package com.pelvatia.sp.split;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplitModule_ProvideSplitOverrideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final SplitModule module;

  private final Provider<Context> contextProvider;

  /**
   * The field is named dispatcherProvider, but it is a javax Provider of a DispatcherProvider.
   * Calling get() on it yields the DispatcherProvider object that the module method receives.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SplitModule_ProvideSplitOverrideDataStoreFactory(SplitModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each call goes back to the module with freshly provided arguments, and the factory does not
    // hold on to the returned DataStore.
    return provideSplitOverrideDataStore(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static SplitModule_ProvideSplitOverrideDataStoreFactory create(SplitModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new SplitModule_ProvideSplitOverrideDataStoreFactory(module, contextProvider, dispatcherProvider);
  }

  public static DataStore<Preferences> provideSplitOverrideDataStore(SplitModule instance,
      Context context, DispatcherProvider dispatcherProvider) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitOverrideDataStore(context, dispatcherProvider));
  }
}
