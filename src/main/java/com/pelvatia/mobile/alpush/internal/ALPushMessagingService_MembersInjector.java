/*
 * Fills three fields of an existing ALPushMessagingService: its push config, registration manager
 * and notification UI. injectMembers reads one value from each provider and assigns it through the
 * matching static inject method. DaggerALPushComponent calls those static methods directly with
 * its own cached providers and never builds this injector. The fields are written directly, so
 * they must be visible to this package.
 */
package com.pelvatia.mobile.alpush.internal;

import com.pelvatia.mobile.alpush.ALPushConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ALPushMessagingService_MembersInjector implements MembersInjector<ALPushMessagingService> {
  private final Provider<ALPushConfig> pushConfigProvider;

  private final Provider<ALPushRegistrationManager> registrationManagerProvider;

  private final Provider<NotificationUI> notificationUIProvider;

  public ALPushMessagingService_MembersInjector(Provider<ALPushConfig> pushConfigProvider,
      Provider<ALPushRegistrationManager> registrationManagerProvider,
      Provider<NotificationUI> notificationUIProvider) {
    this.pushConfigProvider = pushConfigProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.notificationUIProvider = notificationUIProvider;
  }

  public static MembersInjector<ALPushMessagingService> create(
      Provider<ALPushConfig> pushConfigProvider,
      Provider<ALPushRegistrationManager> registrationManagerProvider,
      Provider<NotificationUI> notificationUIProvider) {
    return new ALPushMessagingService_MembersInjector(pushConfigProvider, registrationManagerProvider, notificationUIProvider);
  }

  @Override
  public void injectMembers(ALPushMessagingService instance) {
    // Fields are set in this order: config, registration manager, notification UI. Each get() may
    // create its value on first use, depending on how that provider is scoped.
    injectPushConfig(instance, pushConfigProvider.get());
    injectRegistrationManager(instance, registrationManagerProvider.get());
    injectNotificationUI(instance, notificationUIProvider.get());
  }

  /**
   * These methods are static so a component can set one field without an injector instance. Each
   * one overwrites whatever value the field already holds.
   */
  public static void injectPushConfig(ALPushMessagingService instance, ALPushConfig pushConfig) {
    instance.pushConfig = pushConfig;
  }

  public static void injectRegistrationManager(ALPushMessagingService instance,
      ALPushRegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }

  public static void injectNotificationUI(ALPushMessagingService instance,
      NotificationUI notificationUI) {
    instance.notificationUI = notificationUI;
  }
}
