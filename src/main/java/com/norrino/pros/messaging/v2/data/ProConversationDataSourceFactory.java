/*
 * Creates ProConversationDataSource from four providers. Its scope metadata names
 * javax.inject.Singleton, but the factory itself caches nothing: each get reads every provider and
 * builds a new data source through newInstance. create is the only way to obtain a factory.
 */
package com.norrino.pros.messaging.v2.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.messaging.v2.data.api.ConversationApi;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class ProConversationDataSourceFactory implements Factory<ProConversationDataSource> {
  /**
   * Each provider is read only inside get, so dependencies are fetched when a data source is
   * built, not when this factory is created.
   */
  private final Provider<ConversationApi> conversationsApiProvider;

  private final Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private ProConversationDataSourceFactory(Provider<ConversationApi> conversationsApiProvider,
      Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.conversationsApiProvider = conversationsApiProvider;
    this.conversationsClientTokenRepositoryProvider = conversationsClientTokenRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProConversationDataSource get() {
    // Providers are queried in constructor-parameter order on each call.
    return newInstance(conversationsApiProvider.get(), conversationsClientTokenRepositoryProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get());
  }

  public static ProConversationDataSourceFactory create(
      Provider<ConversationApi> conversationsApiProvider,
      Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProConversationDataSourceFactory(conversationsApiProvider, conversationsClientTokenRepositoryProvider, spInfoManagerProvider, dispatcherProvider);
  }

  public static ProConversationDataSource newInstance(ConversationApi conversationsApi,
      ConversationsClientTokenRepository conversationsClientTokenRepository,
      SpInfoManager spInfoManager, DispatcherProvider dispatcherProvider) {
    // Argument order must match the data source constructor's parameters exactly.
    return new ProConversationDataSource(conversationsApi, conversationsClientTokenRepository, spInfoManager, dispatcherProvider);
  }
}
