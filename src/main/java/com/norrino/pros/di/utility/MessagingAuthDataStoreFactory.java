/*
 * Builds the DataStore holding MessagingAuth data by collecting an application Context,
 * AppDispatchers, a StreamCrypto and FirebaseCrashlytics, then calling
 * DataStoreModule.provideMessagingAuthDataStore. The providers are stored by create and read only
 * in get(), so building the factory has no side effects. The binding is recorded with Singleton
 * scope, and the ApplicationContext qualifier is attached.
 */
package com.norrino.pros.di.utility;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.belnomex.datastore.MessagingAuth;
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
public final class MessagingAuthDataStoreFactory implements Factory<DataStore<MessagingAuth>> {
  private final DataStoreModule module;

  /**
   * This supplies the Context carrying the ApplicationContext qualifier recorded on the class.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Despite the name, this field yields AppDispatchers; it is passed to the module as the second
   * argument.
   */
  private final Provider<AppDispatchers> coroutineProvider;

  private final Provider<StreamCrypto> cryptoProvider;

  /**
   * FirebaseCrashlytics is forwarded to the module along with the other inputs; this class does
   * nothing with it itself.
   */
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private MessagingAuthDataStoreFactory(DataStoreModule module,
      Provider<Context> appContextProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<StreamCrypto> cryptoProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.coroutineProvider = coroutineProvider;
    this.cryptoProvider = cryptoProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<MessagingAuth> get() {
    // Each call resolves all four providers and reaches the module again. AndroidX DataStore
    // permits only one active instance per file in a process, which is why the recorded Singleton
    // scope matters for this binding.
    return provideMessagingAuthDataStore(module, appContextProvider.get(), coroutineProvider.get(), cryptoProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static MessagingAuthDataStoreFactory create(DataStoreModule module,
      Provider<Context> appContextProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<StreamCrypto> cryptoProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new MessagingAuthDataStoreFactory(module, appContextProvider, coroutineProvider, cryptoProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<MessagingAuth> provideMessagingAuthDataStore(DataStoreModule instance,
      Context appContext, AppDispatchers coroutineProvider, StreamCrypto crypto,
      FirebaseCrashlytics firebaseCrashlytics) {
    // The order must stay context, dispatchers, crypto, crashlytics to line up with the module's
    // parameters.
    return Preconditions.f(instance.provideMessagingAuthDataStore(appContext, coroutineProvider, crypto, firebaseCrashlytics));
  }
}
