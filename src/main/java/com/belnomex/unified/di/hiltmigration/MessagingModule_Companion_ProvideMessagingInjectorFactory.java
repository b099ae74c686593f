/*
 * Assembles a MessagingInjector from ten messaging dependencies: login and authentication,
 * conversation, message and participant repositories, the conversations DAO, a thread manager
 * factory, the active conversation cache, a client conversation repository and a client manager.
 * Each dependency sits behind its own provider, and get() resolves all of them before passing the
 * plain objects to the static provideMessagingInjector. That method delegates to
 * MessagingModule.Companion and rejects a null result. The constructor and create take the
 * providers in one fixed order, and that order is kept through every call down to the module.
 */
package com.belnomex.unified.di.hiltmigration;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.norrino.sharedcomponents.MessagingInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_Companion_ProvideMessagingInjectorFactory implements Factory<MessagingInjector> {
  /**
   * Providers are stored as given and only queried inside get(), so building the factory creates
   * no messaging object.
   */
  private final Provider<MessagingLoginManager> messagingLoginManagerProvider;

  private final Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  /**
   * Supplies MessageThreadManager.Factory, not a MessageThreadManager; the injector receives that
   * factory object as its seventh argument.
   */
  private final Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider;

  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  /**
   * All ten provider types differ, so passing them in the wrong order fails to compile rather than
   * wiring a dependency into the wrong slot.
   */
  public MessagingModule_Companion_ProvideMessagingInjectorFactory(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ConversationsClientManager> conversationsClientManagerProvider) {
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
    this.messagingAuthenticationRepositoryProvider = messagingAuthenticationRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.messageThreadManagerFactoryProvider = messageThreadManagerFactoryProvider;
    this.activeConversationCacheProvider = activeConversationCacheProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
  }

  @Override
  public MessagingInjector get() {
    // Calls the ten providers left to right in parameter order, as Java evaluates arguments, so
    // resolving the login manager happens before the authentication repository and so on down the
    // list. The module method is invoked again on every call, and this factory keeps no instance.
    return provideMessagingInjector(messagingLoginManagerProvider.get(), messagingAuthenticationRepositoryProvider.get(), conversationsRepositoryProvider.get(), conversationsDaoProvider.get(), messagesRepositoryProvider.get(), participantsRepositoryProvider.get(), messageThreadManagerFactoryProvider.get(), activeConversationCacheProvider.get(), clientConversationRepositoryProvider.get(), conversationsClientManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it forwards the ten providers in the same
   * order without resolving any of them.
   */
  public static MessagingModule_Companion_ProvideMessagingInjectorFactory create(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ConversationsClientManager> conversationsClientManagerProvider) {
    return new MessagingModule_Companion_ProvideMessagingInjectorFactory(messagingLoginManagerProvider, messagingAuthenticationRepositoryProvider, conversationsRepositoryProvider, conversationsDaoProvider, messagesRepositoryProvider, participantsRepositoryProvider, messageThreadManagerFactoryProvider, activeConversationCacheProvider, clientConversationRepositoryProvider, conversationsClientManagerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand.
   * checkNotNullFromProvides throws a NullPointerException if MessagingModule.Companion returns
   * null, and otherwise returns the injector unchanged.
   */
  public static MessagingInjector provideMessagingInjector(
      MessagingLoginManager messagingLoginManager,
      MessagingAuthenticationRepository messagingAuthenticationRepository,
      ConversationsRepository conversationsRepository, ConversationsDao conversationsDao,
      MessagesRepository messagesRepository, ParticipantsRepository participantsRepository,
      MessageThreadManager.Factory messageThreadManagerFactory,
      ActiveConversationCache activeConversationCache,
      ClientConversationRepository clientConversationRepository,
      ConversationsClientManager conversationsClientManager) {
    // Arguments pass through in the order they arrived; none of them is checked here, only the
    // returned injector.
    return Preconditions.checkNotNullFromProvides(MessagingModule.Companion.provideMessagingInjector(messagingLoginManager, messagingAuthenticationRepository, conversationsRepository, conversationsDao, messagesRepository, participantsRepository, messageThreadManagerFactory, activeConversationCache, clientConversationRepository, conversationsClientManager));
  }
}
