/*
 * Adapts a MessageThreadViewModelFactory_Factory to the MessageThreadViewModelFactory.Factory
 * interface by forwarding create calls to its get method. Two static helpers wrap a new adapter in
 * a Dagger InstanceFactory.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel;

import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams;
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@Instrumented
@DaggerGenerated
public final class MessageThreadViewModelFactory_Factory_Impl implements MessageThreadViewModelFactory.Factory {
  private final MessageThreadViewModelFactory_Factory delegateFactory;

  public MessageThreadViewModelFactory_Factory_Impl(MessageThreadViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageThreadViewModelFactory create(ConversationQueryParams conversationQueryParams,
      @org.jetbrains.annotations.l TextMessageArg textMessageArg, CoroutineDispatcher ioDispatcher) {
    // The interface passes query params, text message argument and then dispatcher, while the
    // delegate expects the dispatcher first. The three types are distinct, so a wrong reordering
    // would fail to compile.
    return delegateFactory.get(ioDispatcher, conversationQueryParams, textMessageArg);
  }

  public static Provider<MessageThreadViewModelFactory.Factory> create(
      MessageThreadViewModelFactory_Factory delegateFactory) {
    // Each call builds a new adapter, and the returned provider keeps returning that same adapter.
    return InstanceFactory.create(new MessageThreadViewModelFactory_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above but typed as Dagger's own Provider; each call still builds a separate
   * adapter.
   */
  public static dagger.internal.Provider<MessageThreadViewModelFactory.Factory> createFactoryProvider(
      MessageThreadViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new MessageThreadViewModelFactory_Factory_Impl(delegateFactory));
  }
}
