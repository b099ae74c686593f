/*
 * Builds MessageThreadViewModelFactory objects from fifteen injected dependencies plus three
 * values the caller supplies when building: a coroutine dispatcher, conversation query parameters
 * and a text message argument. The constructor and create only store the fifteen providers. get
 * resolves each provider once and passes the results, interleaved with the caller's values, to
 * newInstance, which calls the constructor. MessageThreadViewModelFactory_Factory_Impl wraps an
 * instance of this class to expose it as MessageThreadViewModelFactory.Factory, so the field
 * order, the parameter order and the constructor's argument order must stay in step.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel;

import com.obridex.androidmessaging.util.AngiMessagingDateUtility;
import com.obridex.androidmessaging.util.ClipBoard;
import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.util.ImageDownloader;
import com.obridex.androidmessaging.util.MediaIntentFactory;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams;
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger;
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageThreadViewModelFactory_Factory {
  /**
   * Each field holds a provider, not a resolved value, so building this object triggers no
   * lookups; the same order recurs in the constructor, create, get and newInstance.
   */
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  /**
   * Supplies the MessageThreadManager.Factory interface rather than a MessageThreadManager, so the
   * view model factory receives a way to build managers for a given sid and dispatcher instead of
   * one prebuilt manager.
   */
  private final Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider;

  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider;

  private final Provider<MessageThreadEventLogger> loggerProvider;

  private final Provider<ClipBoard> clipBoardProvider;

  private final Provider<ImageCompressor> imageCompressorProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<MediaIntentFactory> mediaIntentFactoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider;

  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  /**
   * Resolved after the caller's dispatcher is placed in get, because the constructor expects the
   * date utility in sixteenth position.
   */
  private final Provider<AngiMessagingDateUtility> dateUtilityProvider;

  /**
   * Only assigns fields; no provider is called until get runs.
   */
  public MessageThreadViewModelFactory_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<MessageThreadEventLogger> loggerProvider, Provider<ClipBoard> clipBoardProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<AngiMessagingDateUtility> dateUtilityProvider) {
    // Assignments mirror the parameter list one to one; all fifteen providers have distinct
    // element types, so assigning one to the wrong field would not compile.
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.messageThreadManagerFactoryProvider = messageThreadManagerFactoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.retryMessagingLoginUseCaseProvider = retryMessagingLoginUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.clipBoardProvider = clipBoardProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.mediaIntentFactoryProvider = mediaIntentFactoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.getCannedMessagesUseCaseProvider = getCannedMessagesUseCaseProvider;
    this.activeConversationCacheProvider = activeConversationCacheProvider;
    this.dateUtilityProvider = dateUtilityProvider;
  }

  /**
   * The three caller values arrive here in an order that differs from where newInstance places
   * them.
   */
  public MessageThreadViewModelFactory get(CoroutineDispatcher ioDispatcher,
      ConversationQueryParams conversationQueryParams, TextMessageArg textMessageArg) {
    // Tracing one call: arguments one to fourteen come from the first fourteen providers,
    // ioDispatcher fills slot fifteen, the date utility provider fills slot sixteen, and
    // conversationQueryParams and textMessageArg fill slots seventeen and eighteen. Every provider
    // is resolved again on each call, so whether a dependency is new or shared across calls
    // depends on how that provider is bound.
    return newInstance(conversationsRepositoryProvider.get(), messagesRepositoryProvider.get(), participantsRepositoryProvider.get(), messageThreadManagerFactoryProvider.get(), authenticationRepositoryProvider.get(), retryMessagingLoginUseCaseProvider.get(), loggerProvider.get(), clipBoardProvider.get(), imageCompressorProvider.get(), imageDownloaderProvider.get(), mediaIntentFactoryProvider.get(), clientConversationRepositoryProvider.get(), getCannedMessagesUseCaseProvider.get(), activeConversationCacheProvider.get(), ioDispatcher, dateUtilityProvider.get(), conversationQueryParams, textMessageArg);
  }

  /**
   * Static alternative to the constructor that takes the same fifteen providers in the same order
   * and stores them without resolving any.
   */
  public static MessageThreadViewModelFactory_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<MessageThreadEventLogger> loggerProvider, Provider<ClipBoard> clipBoardProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<AngiMessagingDateUtility> dateUtilityProvider) {
    // Providers go to the constructor in declaration order; because each has a distinct element
    // type, swapping two would not compile.
    return new MessageThreadViewModelFactory_Factory(conversationsRepositoryProvider, messagesRepositoryProvider, participantsRepositoryProvider, messageThreadManagerFactoryProvider, authenticationRepositoryProvider, retryMessagingLoginUseCaseProvider, loggerProvider, clipBoardProvider, imageCompressorProvider, imageDownloaderProvider, mediaIntentFactoryProvider, clientConversationRepositoryProvider, getCannedMessagesUseCaseProvider, activeConversationCacheProvider, dateUtilityProvider);
  }

  /**
   * Takes all eighteen values already resolved, with no providers involved; ioDispatcher sits
   * between activeConversationCache and dateUtility, matching the constructor's layout.
   */
  public static MessageThreadViewModelFactory newInstance(
      ConversationsRepository conversationsRepository, MessagesRepository messagesRepository,
      ParticipantsRepository participantsRepository,
      MessageThreadManager.Factory messageThreadManagerFactory,
      MessagingAuthenticationRepository authenticationRepository,
      RetryMessagingLoginUseCase retryMessagingLoginUseCase, MessageThreadEventLogger logger,
      ClipBoard clipBoard, ImageCompressor imageCompressor, ImageDownloader imageDownloader,
      MediaIntentFactory mediaIntentFactory,
      ClientConversationRepository clientConversationRepository,
      @l GetCannedMessagesUseCase getCannedMessagesUseCase,
      ActiveConversationCache activeConversationCache, CoroutineDispatcher ioDispatcher,
      AngiMessagingDateUtility dateUtility, ConversationQueryParams conversationQueryParams,
      @l TextMessageArg textMessageArg) {
    // All eighteen parameter types are distinct, so a misordered argument here or in get fails to
    // compile rather than wiring the wrong dependency.
    return new MessageThreadViewModelFactory(conversationsRepository, messagesRepository, participantsRepository, messageThreadManagerFactory, authenticationRepository, retryMessagingLoginUseCase, logger, clipBoard, imageCompressor, imageDownloader, mediaIntentFactory, clientConversationRepository, getCannedMessagesUseCase, activeConversationCache, ioDispatcher, dateUtility, conversationQueryParams, textMessageArg);
  }
}
