/*
 * Supplies a DataStore<Preferences> produced by AppModule.provideSubscriptionBudgetDataSource,
 * which takes an application Context, a DispatcherProvider and a FirebaseCrashlytics instance. The
 * factory stores the module and one provider per input. get pulls each input when called and
 * forwards them to the static providePreferencesDataStore, which callers holding the three values
 * can use directly.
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
public final class NamedPreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  // All three providers are fixed at construction and read only inside get, so building the
  // factory triggers no dependency lookups.
  private NamedPreferencesDataStoreFactory(AppModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providePreferencesDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static NamedPreferencesDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new NamedPreferencesDataStoreFactory(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(AppModule instance,
      Context context, DispatcherProvider dispatcherProvider,
      FirebaseCrashlytics firebaseCrashlytics) {
    // Several factories here return DataStore<Preferences>; this one differs only in the module
    // method it calls, so changing that call changes which store its consumers receive.
    return Preconditions.f(instance.provideSubscriptionBudgetDataSource(context, dispatcherProvider, firebaseCrashlytics));
  }
}
