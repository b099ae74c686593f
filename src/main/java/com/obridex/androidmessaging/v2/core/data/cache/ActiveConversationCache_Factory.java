/*
 * Dagger factory that builds an ActiveConversationCache around a Preferences DataStore carrying
 * the messaging-prefs qualifier. get() asks the provider for the DataStore each time and passes it
 * to the constructor. The static create and newInstance methods give generated components two
 * entry points: one takes a provider, the other a ready DataStore.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@ScopeMetadata
@QualifierMetadata("com.obridex.androidmessaging.v2.di.MessagingPrefsDataStore")
@DaggerGenerated
public final class ActiveConversationCache_Factory implements Factory<ActiveConversationCache> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ActiveConversationCache_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ActiveConversationCache get() {
    // A new cache object is made on every call; any sharing of the underlying DataStore depends on
    // how the provider was bound.
    return newInstance(dataStoreProvider.get());
  }

  public static ActiveConversationCache_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ActiveConversationCache_Factory(dataStoreProvider);
  }

  public static ActiveConversationCache newInstance(DataStore<Preferences> dataStore) {
    return new ActiveConversationCache(dataStore);
  }
}
