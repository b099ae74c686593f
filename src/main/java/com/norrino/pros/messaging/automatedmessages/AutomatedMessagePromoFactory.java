/*
 * Builds the PromoDismissStore from a name-qualified Preferences DataStore, a dispatcher provider
 * and a SplitRepository, all passed to the module's provideAutomatedPromoRepo. create captures the
 * module and one provider per input. get resolves the providers in that order and calls the static
 * providePromoRepository, which throws on a null result. The Named qualifier recorded on the class
 * decides which DataStore binding feeds dataStoreProvider.
 */
package com.norrino.pros.messaging.automatedmessages;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.sharedcomponents.automatedmessages.promo.PromoDismissStore;
import com.norrino.sharedcomponents.split.SplitRepository;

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
public final class AutomatedMessagePromoFactory implements Factory<PromoDismissStore> {
  private final AutomatedMessagesModule module;

  /**
   * Qualified by name, so a DataStore binding with the same name must exist or the dependency
   * graph fails to build.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private AutomatedMessagePromoFactory(AutomatedMessagesModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  @Override
  public PromoDismissStore get() {
    // Arguments follow providePromoRepository's parameter order: data store, dispatcher, split
    // repository. Every provider is resolved again on each call.
    return providePromoRepository(module, dataStoreProvider.get(), dispatcherProvider.get(), splitRepositoryProvider.get());
  }

  public static AutomatedMessagePromoFactory create(AutomatedMessagesModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    return new AutomatedMessagePromoFactory(module, dataStoreProvider, dispatcherProvider, splitRepositoryProvider);
  }

  public static PromoDismissStore providePromoRepository(AutomatedMessagesModule instance,
      DataStore<Preferences> dataStore, DispatcherProvider dispatcherProvider,
      SplitRepository splitRepository) {
    // A null promo store from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedPromoRepo(dataStore, dispatcherProvider, splitRepository));
  }
}
