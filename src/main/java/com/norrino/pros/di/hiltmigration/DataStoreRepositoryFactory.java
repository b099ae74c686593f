/*
 * Builds the PreferenceStore binding from a preferences DataStore and a DispatcherProvider,
 * delegating construction to LeadsDataStoreModule.provideDataStoreImpl. Both inputs come from
 * providers that are resolved at get() time. The static provideDataStoreRepository serves callers
 * that already hold both values.
 */
package com.norrino.pros.di.hiltmigration;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DataStoreRepositoryFactory implements Factory<PreferenceStore> {
  /**
   * The module here is LeadsDataStoreModule, not AppModule, so create() must be given that
   * module's instance.
   */
  private final LeadsDataStoreModule module;

  private final Provider<DataStore<Preferences>> dataStorePrefProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private DataStoreRepositoryFactory(LeadsDataStoreModule module,
      Provider<DataStore<Preferences>> dataStorePrefProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.dataStorePrefProvider = dataStorePrefProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PreferenceStore get() {
    // The DataStore is resolved before the dispatcher. Neither the inputs nor the result is
    // cached, so each get() asks the module for a new PreferenceStore unless a scope wraps this
    // factory.
    return provideDataStoreRepository(module, dataStorePrefProvider.get(), dispatcherProvider.get());
  }

  public static DataStoreRepositoryFactory create(LeadsDataStoreModule module,
      Provider<DataStore<Preferences>> dataStorePrefProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DataStoreRepositoryFactory(module, dataStorePrefProvider, dispatcherProvider);
  }

  /**
   * This static method's name differs from the module method it calls, provideDataStoreImpl.
   * Renaming that module method means updating this call.
   */
  public static PreferenceStore provideDataStoreRepository(LeadsDataStoreModule instance,
      DataStore<Preferences> dataStorePref, DispatcherProvider dispatcherProvider) {
    return Preconditions.f(instance.provideDataStoreImpl(dataStorePref, dispatcherProvider));
  }
}
