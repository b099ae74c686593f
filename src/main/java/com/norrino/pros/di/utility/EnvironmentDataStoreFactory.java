/*
 * Builds the DataStore holding AlEnvironment data from an application Context, AppDispatchers, a
 * StreamCrypto and FirebaseCrashlytics via DataStoreModule.provideAlEnvironmentDataStore. These
 * inputs are resolved from providers only when get() runs, and the binding is recorded with
 * Singleton scope and the ApplicationContext qualifier. It follows the same pattern as the
 * Authentication and MessagingAuth stores, differing only in stored type and module method.
 */
package com.norrino.pros.di.utility;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.belnomex.datastore.AlEnvironment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utility.AppDispatchers;
import com.norrino.sharedcomponents.crypto.StreamCrypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnvironmentDataStoreFactory implements Factory<DataStore<AlEnvironment>> {
  private final DataStoreModule module;

  /**
   * The Context taken from here carries the ApplicationContext qualifier noted on the class.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Although the field is named as a coroutine provider, it returns an AppDispatchers instance,
   * which is forwarded unchanged.
   */
  private final Provider<AppDispatchers> coroutineProvider;

  private final Provider<StreamCrypto> cryptoProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private EnvironmentDataStoreFactory(DataStoreModule module, Provider<Context> appContextProvider,
      Provider<AppDispatchers> coroutineProvider, Provider<StreamCrypto> cryptoProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.coroutineProvider = coroutineProvider;
    this.cryptoProvider = cryptoProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<AlEnvironment> get() {
    // All four providers are read on every call, and the module is invoked again each time.
    // Because AndroidX DataStore permits one active instance per file, the Singleton scope on this
    // binding is what keeps this to one.
    return provideEnvironmentDataStore(module, appContextProvider.get(), coroutineProvider.get(), cryptoProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static EnvironmentDataStoreFactory create(DataStoreModule module,
      Provider<Context> appContextProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<StreamCrypto> cryptoProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new EnvironmentDataStoreFactory(module, appContextProvider, coroutineProvider, cryptoProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<AlEnvironment> provideEnvironmentDataStore(DataStoreModule instance,
      Context appContext, AppDispatchers coroutineProvider, StreamCrypto crypto,
      FirebaseCrashlytics firebaseCrashlytics) {
    // The module method name carries an Al prefix that the factory method lacks, so searching for
    // one name will not find the other.
    return Preconditions.f(instance.provideAlEnvironmentDataStore(appContext, coroutineProvider, crypto, firebaseCrashlytics));
  }
}
