/*
 * Creates ProInboxViewModelFactory objects from nine providers covering analytics, conversations,
 * authentication, login retry, participants, client conversations, resources, date formatting and
 * messaging analytics logging. create() only stores the providers. Each get() resolves all nine at
 * that moment, in constructor order, and hands them to newInstance, which calls the
 * ProInboxViewModelFactory constructor. The Singleton scope is only recorded as metadata on the
 * class; get() itself builds a new factory object on every call, so any sharing of one instance
 * has to come from whatever holds this provider.
 */
package com.norrino.pros.messaging.v2.inbox.viewmodel;

import com.obridex.androidmessaging.util.AngiMessagingDateUtility;
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProInboxViewModelFactoryProvider implements Factory<ProInboxViewModelFactory> {
  /**
   * Named analyticsProvider here, but its value becomes the analytics argument of newInstance and
   * of the constructor.
   */
  private final Provider<AnalyticsInterface> analyticsProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider;

  private final Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  /**
   * Despite its name, this field is a Provider wrapping a ResourceProvider; get() unwraps it with
   * resourceProvider.get() before passing the value on.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AngiMessagingDateUtility> angiMessagingDateUtilityProvider;

  private final Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider;

  /**
   * Private so instances come only from create(). It stores the providers without resolving them,
   * so no dependency is built until get().
   */
  private ProInboxViewModelFactoryProvider(Provider<AnalyticsInterface> analyticsProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AngiMessagingDateUtility> angiMessagingDateUtilityProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.messagingAuthenticationRepositoryProvider = messagingAuthenticationRepositoryProvider;
    this.retryMessagingLoginUseCaseProvider = retryMessagingLoginUseCaseProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.angiMessagingDateUtilityProvider = angiMessagingDateUtilityProvider;
    this.messagingAnalyticsLoggerProvider = messagingAnalyticsLoggerProvider;
  }

  /**
   * Forwards the nine providers unchanged; no argument is checked or resolved here.
   */
  public static ProInboxViewModelFactoryProvider create(
      Provider<AnalyticsInterface> analyticsProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AngiMessagingDateUtility> angiMessagingDateUtilityProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    return new ProInboxViewModelFactoryProvider(analyticsProvider, conversationsRepositoryProvider, messagingAuthenticationRepositoryProvider, retryMessagingLoginUseCaseProvider, participantsRepositoryProvider, clientConversationRepositoryProvider, resourceProvider, angiMessagingDateUtilityProvider, messagingAnalyticsLoggerProvider);
  }

  /**
   * Static so callers that already hold ready instances can build the factory directly. Each
   * argument goes straight to the ProInboxViewModelFactory constructor in the same position, so
   * any change to that constructor's parameter order must be mirrored here and in get().
   */
  public static ProInboxViewModelFactory newInstance(AnalyticsInterface analytics,
      ConversationsRepository conversationsRepository,
      MessagingAuthenticationRepository messagingAuthenticationRepository,
      RetryMessagingLoginUseCase retryMessagingLoginUseCase,
      ParticipantsRepository participantsRepository,
      ClientConversationRepository clientConversationRepository, ResourceProvider resourceProvider,
      AngiMessagingDateUtility angiMessagingDateUtility,
      MessagingAnalyticsLogger messagingAnalyticsLogger) {
    return new ProInboxViewModelFactory(analytics, conversationsRepository, messagingAuthenticationRepository, retryMessagingLoginUseCase, participantsRepository, clientConversationRepository, resourceProvider, angiMessagingDateUtility, messagingAnalyticsLogger);
  }

  @Override
  public ProInboxViewModelFactory get() {
    // Resolves each provider once per call, from analytics through the messaging analytics logger.
    // If any provider's get() throws, no factory is built and the exception propagates. Two calls
    // yield two distinct factory objects holding whatever the providers returned each time.
    return newInstance(analyticsProvider.get(), conversationsRepositoryProvider.get(), messagingAuthenticationRepositoryProvider.get(), retryMessagingLoginUseCaseProvider.get(), participantsRepositoryProvider.get(), clientConversationRepositoryProvider.get(), resourceProvider.get(), angiMessagingDateUtilityProvider.get(), messagingAnalyticsLoggerProvider.get());
  }
}
