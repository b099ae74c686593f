/*
 * Builds MessagingAuthObserver instances for the dependency graph from five Providers, one for
 * each constructor argument. The private constructor only stores the providers, so create() is the
 * way to get a factory. Each call to get() resolves every provider once, in constructor-argument
 * order, and hands the results to newInstance(), which calls the observer's constructor. No built
 * observer is cached here, so each get() returns a new object. Any reuse of one instance under the
 * singleton scope named in the annotations has to come from the code holding this factory.
 */
package com.norrino.pros.messaging.v2.data.auth;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
@Instrumented
public final class MessagingAuthObserverFactory implements Factory<MessagingAuthObserver> {
  private final Provider<MessagingLoginManager> messagingLoginManagerProvider;

  private final Provider<ClientConversationDataSource> clientConversationDataSourceProvider;

  private final Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;

  // Supplies the CoroutineScope that reaches the observer as its externalScope argument.
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private MessagingAuthObserverFactory(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<ClientConversationDataSource> clientConversationDataSourceProvider,
      Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
    this.clientConversationDataSourceProvider = clientConversationDataSourceProvider;
    this.conversationsClientTokenRepositoryProvider = conversationsClientTokenRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MessagingAuthObserver get() {
    // Java evaluates these arguments left to right, so any side effects of the providers happen in
    // this order, starting with the login manager.
    return newInstance(messagingLoginManagerProvider.get(), clientConversationDataSourceProvider.get(), conversationsClientTokenRepositoryProvider.get(), externalScopeProvider.get(), dispatcherProvider.get());
  }

  // Stores the given providers without null checks or resolving them; nothing is fetched until
  // get() is first called.
  public static MessagingAuthObserverFactory create(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<ClientConversationDataSource> clientConversationDataSourceProvider,
      Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MessagingAuthObserverFactory(messagingLoginManagerProvider, clientConversationDataSourceProvider, conversationsClientTokenRepositoryProvider, externalScopeProvider, dispatcherProvider);
  }

  // Lets callers that already hold the five dependencies build an observer directly, without
  // Providers; the arguments go to the constructor unchanged and unchecked.
  public static MessagingAuthObserver newInstance(MessagingLoginManager messagingLoginManager,
      ClientConversationDataSource clientConversationDataSource,
      ConversationsClientTokenRepository conversationsClientTokenRepository,
      CoroutineScope externalScope, DispatcherProvider dispatcherProvider) {
    return new MessagingAuthObserver(messagingLoginManager, clientConversationDataSource, conversationsClientTokenRepository, externalScope, dispatcherProvider);
  }
}
