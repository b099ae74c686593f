/*
 * Creates the DataStore<Preferences> binding from the application Context, a DispatcherProvider
 * and a FirebaseCrashlytics instance. All three are resolved from providers at get() time and
 * forwarded to AppModule.provideBannerDataSource. Its QualifierMetadata lists both Named and
 * ApplicationContext. DataStoreRepositoryFactory in this package takes a DataStore<Preferences> as
 * input, so this factory's output type matches that input.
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
public final class PreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // The Crashlytics instance is one of the construction inputs; what is done with it is decided
  // inside provideBannerDataSource.
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private PreferencesDataStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The providers are resolved left to right: Context, then dispatcher, then Crashlytics.
    // Nothing is cached, so a second get() asks the module for another DataStore.
    return providePreferencesDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static PreferencesDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new PreferencesDataStoreFactory(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  // This method is named for a preferences DataStore but calls provideBannerDataSource, so keep
  // both names in step when changing either.
  public static DataStore<Preferences> providePreferencesDataStore(AppModule instance,
      Context context, DispatcherProvider dispatcherProvider,
      FirebaseCrashlytics firebaseCrashlytics) {
    return Preconditions.f(instance.provideBannerDataSource(context, dispatcherProvider, firebaseCrashlytics));
  }
}
