/*
 * Builds ConversationsClientTokenRepository instances for the dependency graph from five stored
 * Providers. create() wraps the private constructor, which only keeps the providers. get()
 * resolves each provider once per call and passes the results, in constructor order, to
 * newInstance(), which invokes the repository constructor. Every get() yields a new repository,
 * because no result is kept here.
 */
package com.norrino.pros.messaging.v2.data.client;

import androidx.datastore.core.DataStore;

import com.belnomex.datastore.MessagingAuth;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.messaging.v2.data.api.ConversationApi;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utility.TimeUtility;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@Instrumented
public final class ConversationsClientTokenRepositoryFactory implements Factory<ConversationsClientTokenRepository> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  // The field name differs from the type name; it supplies the ConversationApi passed as the
  // constructor's conversationsApi argument.
  private final Provider<ConversationApi> conversationsApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Supplies the DataStore of MessagingAuth values handed to the repository.
  private final Provider<DataStore<MessagingAuth>> messagingAuthDataStoreProvider;

  private final Provider<TimeUtility> timeUtilityProvider;

  private ConversationsClientTokenRepositoryFactory(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ConversationApi> conversationsApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<MessagingAuth>> messagingAuthDataStoreProvider,
      Provider<TimeUtility> timeUtilityProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.conversationsApiProvider = conversationsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messagingAuthDataStoreProvider = messagingAuthDataStoreProvider;
    this.timeUtilityProvider = timeUtilityProvider;
  }

  @Override
  public ConversationsClientTokenRepository get() {
    // A fresh repository is built on every call, and providers that build new objects are asked
    // for them again each time.
    return newInstance(spInfoManagerProvider.get(), conversationsApiProvider.get(), dispatcherProvider.get(), messagingAuthDataStoreProvider.get(), timeUtilityProvider.get());
  }

  public static ConversationsClientTokenRepositoryFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ConversationApi> conversationsApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<MessagingAuth>> messagingAuthDataStoreProvider,
      Provider<TimeUtility> timeUtilityProvider) {
    return new ConversationsClientTokenRepositoryFactory(spInfoManagerProvider, conversationsApiProvider, dispatcherProvider, messagingAuthDataStoreProvider, timeUtilityProvider);
  }

  // Direct construction path for callers that already hold the dependencies; it adds no validation
  // before calling the constructor.
  public static ConversationsClientTokenRepository newInstance(SpInfoManager spInfoManager,
      ConversationApi conversationsApi, DispatcherProvider dispatcherProvider,
      DataStore<MessagingAuth> messagingAuthDataStore, TimeUtility timeUtility) {
    return new ConversationsClientTokenRepository(spInfoManager, conversationsApi, dispatcherProvider, messagingAuthDataStore, timeUtility);
  }
}
