/*
 * Supplies a DataStore of Preferences to Dagger, built by
 * EnvironmentsDataStoreModule.provideEnvironmentsDataStore from a Context, a DispatcherProvider
 * and a FirebaseCrashlytics. It has the same shape as the AppModule-based DataStore factory in
 * this package but calls a different module and method. get resolves the three providers in
 * argument order on every call and passes them through the static providePreferencesDataStore,
 * which throws NullPointerException when the module returns null. The qualifier metadata lists
 * Named and ApplicationContext.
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
public final class PreferencesDataStoreFactory2 implements Factory<DataStore<Preferences>> {
  // Unlike the other factories here, the module is EnvironmentsDataStoreModule, not AppModule.
  private final EnvironmentsDataStoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private PreferencesDataStoreFactory2(EnvironmentsDataStoreModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Context, DispatcherProvider and FirebaseCrashlytics are resolved in that order before the
    // module runs, and a provider that throws stops the call.
    return providePreferencesDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static PreferencesDataStoreFactory2 create(EnvironmentsDataStoreModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new PreferencesDataStoreFactory2(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(
      EnvironmentsDataStoreModule instance, Context context,
      DispatcherProvider dispatcherProvider, FirebaseCrashlytics firebaseCrashlytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentsDataStore(context, dispatcherProvider, firebaseCrashlytics));
  }
}
