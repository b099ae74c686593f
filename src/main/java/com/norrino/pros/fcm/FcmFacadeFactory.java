/*
 * Dagger factory that produces GcmRegistrationStore objects, each wrapping a PreferenceStore.
 * FcmManagerFactory receives this type under the name fcmFacade.
 */
package com.norrino.pros.fcm;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class FcmFacadeFactory implements Factory<GcmRegistrationStore> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private FcmFacadeFactory(Provider<PreferenceStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GcmRegistrationStore get() {
    // Resolves the PreferenceStore on each call and constructs a new store around it.
    return newInstance(dataStoreProvider.get());
  }

  public static FcmFacadeFactory create(Provider<PreferenceStore> dataStoreProvider) {
    return new FcmFacadeFactory(dataStoreProvider);
  }

  public static GcmRegistrationStore newInstance(PreferenceStore dataStore) {
    return new GcmRegistrationStore(dataStore);
  }
}
