/*
 * Builds MessagingLoadTimeLogger objects for injection, each from the InboxEventLogger that the
 * stored provider yields when get runs.
 */
package com.obridex.utility;

import com.obridex.androidmessaging.view.utils.InboxEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingLoadTimeLogger_Factory implements Factory<MessagingLoadTimeLogger> {
  private final Provider<InboxEventLogger> inboxEventLoggerProvider;

  public MessagingLoadTimeLogger_Factory(Provider<InboxEventLogger> inboxEventLoggerProvider) {
    this.inboxEventLoggerProvider = inboxEventLoggerProvider;
  }

  @Override
  public MessagingLoadTimeLogger get() {
    return newInstance(inboxEventLoggerProvider.get());
  }

  public static MessagingLoadTimeLogger_Factory create(
      Provider<InboxEventLogger> inboxEventLoggerProvider) {
    return new MessagingLoadTimeLogger_Factory(inboxEventLoggerProvider);
  }

  /**
   * Lets callers construct from an InboxEventLogger that is already resolved; get uses it after
   * resolving the provider.
   */
  public static MessagingLoadTimeLogger newInstance(InboxEventLogger inboxEventLogger) {
    return new MessagingLoadTimeLogger(inboxEventLogger);
  }
}
