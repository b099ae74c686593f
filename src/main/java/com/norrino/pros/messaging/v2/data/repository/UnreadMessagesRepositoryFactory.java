/*
 * Builds UnreadMessagesRepository instances for the dependency graph from six stored Providers.
 * create() is the way in, since the constructor is private and only saves the providers. get()
 * resolves all six once per call and forwards them, in constructor order, to newInstance(), which
 * calls the repository constructor. The DAO and analytics arguments of newInstance() are marked
 * nullable, so the repository is built even when those providers return null. The other four carry
 * no such mark.
 */
package com.norrino.pros.messaging.v2.data.repository;

import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.webservice.bff.UnreadCountApi;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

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
public final class UnreadMessagesRepositoryFactory implements Factory<UnreadMessagesRepository> {
  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  // Supplies the UnreadCountApi that the repository receives as its bffWebService argument.
  private final Provider<UnreadCountApi> bffWebServiceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  // Supplies the DispatcherProvider, passed as the last constructor argument.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private UnreadMessagesRepositoryFactory(Provider<ConversationsDao> conversationsDaoProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<UnreadCountApi> bffWebServiceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.bffWebServiceProvider = bffWebServiceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnreadMessagesRepository get() {
    // The argument order here must match newInstance(): swapping two providers of the same type
    // would still compile but feed the wrong object.
    return newInstance(conversationsDaoProvider.get(), conversationsRepositoryProvider.get(), spInfoManagerProvider.get(), bffWebServiceProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get());
  }

  public static UnreadMessagesRepositoryFactory create(
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<UnreadCountApi> bffWebServiceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UnreadMessagesRepositoryFactory(conversationsDaoProvider, conversationsRepositoryProvider, spInfoManagerProvider, bffWebServiceProvider, analyticsInterfaceProvider, dispatcherProvider);
  }

  // Accepts null for conversationsDao and analyticsInterface and passes them through; handling a
  // missing DAO or analytics sink is left to the repository itself.
  public static UnreadMessagesRepository newInstance(@Nullable ConversationsDao conversationsDao,
      ConversationsRepository conversationsRepository, SpInfoManager spInfoManager,
      UnreadCountApi bffWebService, @Nullable AnalyticsInterface analyticsInterface,
      DispatcherProvider dispatcherProvider) {
    return new UnreadMessagesRepository(conversationsDao, conversationsRepository, spInfoManager, bffWebService, analyticsInterface, dispatcherProvider);
  }
}
