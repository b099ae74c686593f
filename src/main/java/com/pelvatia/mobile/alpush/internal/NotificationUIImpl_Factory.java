/*
 * Builds NotificationUIImpl objects for Dagger from two providers, one for the push config and one
 * for the notification id source.
 */
package com.pelvatia.mobile.alpush.internal;

import com.pelvatia.mobile.alpush.ALPushConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUIImpl_Factory implements Factory<NotificationUIImpl> {
  private final Provider<ALPushConfig> pushConfigProvider;

  private final Provider<NotificationId> notificationIdProvider;

  public NotificationUIImpl_Factory(Provider<ALPushConfig> pushConfigProvider,
      Provider<NotificationId> notificationIdProvider) {
    this.pushConfigProvider = pushConfigProvider;
    this.notificationIdProvider = notificationIdProvider;
  }

  @Override
  public NotificationUIImpl get() {
    // Both providers are asked on every call, config first and id second, matching the
    // constructor's parameter order, so each instance gets whatever those providers hand out at
    // that moment.
    return newInstance(pushConfigProvider.get(), notificationIdProvider.get());
  }

  public static NotificationUIImpl_Factory create(Provider<ALPushConfig> pushConfigProvider,
      Provider<NotificationId> notificationIdProvider) {
    return new NotificationUIImpl_Factory(pushConfigProvider, notificationIdProvider);
  }

  public static NotificationUIImpl newInstance(ALPushConfig pushConfig,
      NotificationId notificationId) {
    return new NotificationUIImpl(pushConfig, notificationId);
  }
}
