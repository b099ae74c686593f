/*
 * Builds the Preferences DataStore from an application Context, AppDispatchers and
 * FirebaseCrashlytics via DataStoreModule.providePreferencesDataStore. Unlike the Authentication,
 * AlEnvironment and MessagingAuth stores, it takes no StreamCrypto, so it has three inputs instead
 * of four. The inputs come from providers read only when get() runs, and the binding is recorded
 * with Singleton scope and the ApplicationContext qualifier.
 */
package com.norrino.pros.di.utility;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utility.AppDispatchers;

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
public final class PreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DataStoreModule module;

  /**
   * The Context taken from here carries the ApplicationContext qualifier recorded on the class.
   */
  private final Provider<Context> appContextProvider;

  /**
   * The field name notwithstanding, this yields an AppDispatchers instance, passed as the module's
   * second argument.
   */
  private final Provider<AppDispatchers> coroutineProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private PreferencesDataStoreFactory(DataStoreModule module,
      Provider<Context> appContextProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.coroutineProvider = coroutineProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Every call reads all three providers and invokes the module again. AndroidX DataStore allows
    // one active instance per file in a process, so the Singleton scope on this binding matters.
    return providePreferencesDataStore(module, appContextProvider.get(), coroutineProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static PreferencesDataStoreFactory create(DataStoreModule module,
      Provider<Context> appContextProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new PreferencesDataStoreFactory(module, appContextProvider, coroutineProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(DataStoreModule instance,
      Context appContext, AppDispatchers coroutineProvider,
      FirebaseCrashlytics firebaseCrashlytics) {
    // The argument order is context, dispatchers, crashlytics, with no crypto argument, unlike the
    // other DataStore factories in this package.
    return Preconditions.f(instance.providePreferencesDataStore(appContext, coroutineProvider, firebaseCrashlytics));
  }
}
