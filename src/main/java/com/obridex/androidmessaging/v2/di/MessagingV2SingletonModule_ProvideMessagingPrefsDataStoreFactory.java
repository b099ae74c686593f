/*
 * Provides the preferences DataStore for messaging, which the module builds from an Android
 * Context. get() resolves the Context provider and hands the Context to
 * provideMessagingPrefsDataStore, whose result must be non-null. The factory caches nothing, so
 * whether all callers share one store depends on scoping applied outside this class.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.obridex.androidmessaging.v2.di.MessagingPrefsDataStore",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideMessagingPrefsDataStore(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideMessagingPrefsDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagingPrefsDataStore(context));
  }
}
