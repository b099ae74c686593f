/*
 * Adapts a MessageThreadManager_Factory to the MessageThreadManager.Factory interface by
 * forwarding create calls to its get method. Two static helpers wrap a new adapter in a Dagger
 * InstanceFactory.
 */
package com.obridex.androidmessaging.v2.messages.data;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@Instrumented
@DaggerGenerated
public final class MessageThreadManager_Factory_Impl implements MessageThreadManager.Factory {
  private final MessageThreadManager_Factory delegateFactory;

  public MessageThreadManager_Factory_Impl(MessageThreadManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageThreadManager create(String conversationSid, CoroutineDispatcher ioDispatcher) {
    // Arguments keep their order, and the delegate fills in the remaining dependencies from its
    // providers.
    return delegateFactory.get(conversationSid, ioDispatcher);
  }

  public static Provider<MessageThreadManager.Factory> create(
      MessageThreadManager_Factory delegateFactory) {
    // Each call builds a new adapter, and the returned provider then yields that one adapter on
    // every get.
    return InstanceFactory.create(new MessageThreadManager_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MessageThreadManager.Factory> createFactoryProvider(
      MessageThreadManager_Factory delegateFactory) {
    return InstanceFactory.create(new MessageThreadManager_Factory_Impl(delegateFactory));
  }
}
