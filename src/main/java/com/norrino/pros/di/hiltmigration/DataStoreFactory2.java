/*
 * Supplies the leads preferences DataStore by passing an application Context, a DispatcherProvider
 * and a FirebaseCrashlytics instance to LeadsDataStoreModule.provideLeadsDataStore. The qualifier
 * metadata lists both javax.inject.Named and the application-context qualifier for this binding
 * and its Context parameter. create fixes the module instance; get() resolves all three providers
 * on every call and forwards them in that order.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class DataStoreFactory2 implements Factory<DataStore<Preferences>> {
  private final LeadsDataStoreModule module;

  private final Provider<Context> contextProvider;

  // Named dispatcherProvider although it is a provider of DispatcherProvider; calling get() on it
  // yields the DispatcherProvider object that the module receives.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private DataStoreFactory2(LeadsDataStoreModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Context, dispatcher and Crashlytics are resolved left to right on each call, then the module
    // builds the store; nothing here reuses an earlier result.
    return provideDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static DataStoreFactory2 create(LeadsDataStoreModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new DataStoreFactory2(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  // Static path into the module for callers with already resolved arguments; the module's result
  // passes through Preconditions.f before being returned.
  public static DataStore<Preferences> provideDataStore(LeadsDataStoreModule instance,
      Context context, DispatcherProvider dispatcherProvider, FirebaseCrashlytics firebaseCrashlytics) {
    return Preconditions.f(instance.provideLeadsDataStore(context, dispatcherProvider, firebaseCrashlytics));
  }
}
