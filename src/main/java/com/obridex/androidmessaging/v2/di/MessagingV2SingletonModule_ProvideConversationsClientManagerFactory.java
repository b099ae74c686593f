/*
 * Dagger factory that supplies the conversations client manager. It pulls an application Context,
 * the conversation token repository and the messaging analytics logger from their providers at
 * each get(). These are passed in that order to the singleton module's method, and a null result
 * raises an exception. The factory keeps only the three providers and holds no state between
 * calls.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class MessagingV2SingletonModule_ProvideConversationsClientManagerFactory implements Factory<ConversationsClientManager> {
  /**
   * Provides the application Context, as the qualifier in the metadata states.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provides the token repository the client manager is given.
   */
  private final Provider<ConversationTokenRepository> conversationTokenRepositoryProvider;

  /**
   * Provides the analytics logger passed as the third argument.
   */
  private final Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider;

  public MessagingV2SingletonModule_ProvideConversationsClientManagerFactory(
      Provider<Context> contextProvider,
      Provider<ConversationTokenRepository> conversationTokenRepositoryProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.conversationTokenRepositoryProvider = conversationTokenRepositoryProvider;
    this.messagingAnalyticsLoggerProvider = messagingAnalyticsLoggerProvider;
  }

  @Override
  public ConversationsClientManager get() {
    // All three providers are called on every get(), in the same order as the module method's
    // parameters.
    return provideConversationsClientManager(contextProvider.get(), conversationTokenRepositoryProvider.get(), messagingAnalyticsLoggerProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideConversationsClientManagerFactory create(
      Provider<Context> contextProvider,
      Provider<ConversationTokenRepository> conversationTokenRepositoryProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    // Static constructor the component uses to wire the three providers together.
    return new MessagingV2SingletonModule_ProvideConversationsClientManagerFactory(contextProvider, conversationTokenRepositoryProvider, messagingAnalyticsLoggerProvider);
  }

  public static ConversationsClientManager provideConversationsClientManager(Context context,
      ConversationTokenRepository conversationTokenRepository,
      MessagingAnalyticsLogger messagingAnalyticsLogger) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideConversationsClientManager(context, conversationTokenRepository, messagingAnalyticsLogger));
  }
}
