/*
 * Adapts the assisted factory interface to MessagingViewModelFactory_Factory: create forwards its
 * four runtime arguments unchanged to the delegate's get.
 */
package com.obridex.androidmessaging.view.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MessagingViewModelFactory_Factory_Impl implements MessagingViewModelFactory.Factory {
  private final MessagingViewModelFactory_Factory delegateFactory;

  MessagingViewModelFactory_Factory_Impl(MessagingViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessagingViewModelFactory create(String entityId, String otherUserId, boolean isAlSp,
      String conversationSid) {
    return delegateFactory.get(entityId, otherUserId, isAlSp, conversationSid);
  }

  public static Provider<MessagingViewModelFactory.Factory> create(
      MessagingViewModelFactory_Factory delegateFactory) {
    // InstanceFactory wraps a single Impl, so every call to the returned Provider's get yields
    // that same object.
    return InstanceFactory.create(new MessagingViewModelFactory_Factory_Impl(delegateFactory));
  }
}
