/*
 * Supplies a DataStore of Preferences to Dagger by passing a Context, a DispatcherProvider and a
 * FirebaseCrashlytics, each pulled from its provider, to AppModule.provideRateThisAppDataSource.
 * The factory only holds the module and the providers. get resolves all three inputs on each call
 * and routes them through the static provideDataStore, which turns a null result into an
 * exception. The metadata records Singleton scope and Named plus ApplicationContext qualifiers,
 * but nothing in this class caches the store.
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
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ApplicationDataStoreFactory implements Factory<DataStore<Preferences>> {
  // Module whose provideRateThisAppDataSource method builds the store.
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private ApplicationDataStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // All three providers are resolved before the module call, so if any of them throws, the
    // module is never invoked.
    return provideDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static ApplicationDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new ApplicationDataStoreFactory(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<Preferences> provideDataStore(AppModule instance, Context context,
      DispatcherProvider dispatcherProvider, FirebaseCrashlytics firebaseCrashlytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateThisAppDataSource(context, dispatcherProvider, firebaseCrashlytics));
  }
}
