/*
 * Supplies the Preferences DataStore used by automated messages by passing an application context,
 * a dispatcher provider and a Crashlytics instance to the module's
 * provideAutomatedMessageDataStore. The container builds one factory through create, which holds
 * the module and three providers. Each get call resolves every provider again and forwards the
 * values to the static provideDataStore, which the container can also call directly. A null from
 * the module is rejected instead of being handed on.
 */
package com.norrino.pros.messaging.automatedmessages;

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
public final class AutomatedMessageDataStoreFactory implements Factory<DataStore<Preferences>> {
  // Module instance whose provides method does the real construction; this factory only collects
  // arguments and checks the result.
  private final AutomatedMessagesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private AutomatedMessageDataStoreFactory(AutomatedMessagesModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Providers are resolved in the order context, dispatcher, Crashlytics. The factory caches
    // nothing, so whether one DataStore is shared rests on how the container wraps this factory.
    return provideDataStore(module, contextProvider.get(), dispatcherProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static AutomatedMessageDataStoreFactory create(AutomatedMessagesModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new AutomatedMessageDataStoreFactory(module, contextProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  public static DataStore<Preferences> provideDataStore(AutomatedMessagesModule instance,
      Context context, DispatcherProvider dispatcherProvider,
      FirebaseCrashlytics firebaseCrashlytics) {
    // checkNotNullFromProvides throws if the module returns null, so a missing store fails at
    // creation rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedMessageDataStore(context, dispatcherProvider, firebaseCrashlytics));
  }
}
