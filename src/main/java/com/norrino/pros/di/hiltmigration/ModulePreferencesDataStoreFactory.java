/*
 * Supplies a DataStore<Preferences> built by SplitModule.provideSplitOverrideDataStore from an
 * application Context, a DispatcherProvider and a FirebaseCrashlytics instance. create captures
 * the module plus one provider per dependency. get resolves all three dependencies at call time
 * and forwards them to the static providePreferencesDataStore, which can also be called directly
 * with ready values.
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
public final class ModulePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final SplitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  // The constructor is private, so create is the only way to obtain a factory, and it only stores
  // the providers without resolving any of them.
  private ModulePreferencesDataStoreFactory(SplitModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Java evaluates arguments left to right, so the Context is resolved first, then the
    // dispatcher, then Crashlytics; a provider that throws stops the later ones from being called.
    return providePreferencesDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static ModulePreferencesDataStoreFactory create(SplitModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new ModulePreferencesDataStoreFactory(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(SplitModule instance,
      Context context, DispatcherProvider dispatcherProvider,
      FirebaseCrashlytics firebaseCrashlytics) {
    // Every call asks the module again; the factory holds no DataStore, so any single-instance
    // guarantee must come from outside this class.
    return Preconditions.f(instance.provideSplitOverrideDataStore(context, dispatcherProvider, firebaseCrashlytics));
  }
}
