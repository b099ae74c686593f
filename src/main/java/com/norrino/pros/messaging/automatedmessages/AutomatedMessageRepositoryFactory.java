/*
 * Creates the AutomatedMessageRepository by passing the messages API, a name-qualified Preferences
 * DataStore and a dispatcher provider to the module's provideAutomatedMessageRepo. create holds
 * the module with one provider per dependency. Each get resolves them in that order and calls the
 * static provideRepository, which throws if the module returns null. The repository's data
 * therefore depends on which named DataStore binding the container wires in.
 */
package com.norrino.pros.messaging.automatedmessages;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AutomatedMessageRepositoryFactory implements Factory<AutomatedMessageRepository> {
  private final AutomatedMessagesModule module;

  /**
   * Provider of the AutomatedMessageApi, passed to the module as its service argument.
   */
  private final Provider<AutomatedMessageApi> serviceProvider;

  /**
   * Name-qualified DataStore of the same type that the intro dialog and template chooser receive
   * by field injection. The repository and those screens read the same store only if the names
   * match.
   */
  private final Provider<DataStore<Preferences>> automatedMessageDataStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private AutomatedMessageRepositoryFactory(AutomatedMessagesModule module,
      Provider<AutomatedMessageApi> serviceProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.automatedMessageDataStoreProvider = automatedMessageDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutomatedMessageRepository get() {
    // Resolves the API first, then the DataStore, then the dispatcher. The factory keeps no
    // instance between calls.
    return provideRepository(module, serviceProvider.get(), automatedMessageDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static AutomatedMessageRepositoryFactory create(AutomatedMessagesModule module,
      Provider<AutomatedMessageApi> serviceProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AutomatedMessageRepositoryFactory(module, serviceProvider, automatedMessageDataStoreProvider, dispatcherProvider);
  }

  public static AutomatedMessageRepository provideRepository(AutomatedMessagesModule instance,
      AutomatedMessageApi service, DataStore<Preferences> automatedMessageDataStore,
      DispatcherProvider dispatcherProvider) {
    // Throws if the module yields null, so a repository is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedMessageRepo(service, automatedMessageDataStore, dispatcherProvider));
  }
}
