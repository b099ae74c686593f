/*
 * Dagger factory that builds a PushNotificationDisplay from an AnalyticsInterface: create() stores
 * the provider, and every get() pulls one analytics instance and passes it to
 * provideNotificationManager. Its qualifier metadata is empty, so the analytics dependency is
 * unqualified.
 */
package com.norrino.pros.notification.notificationmanager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationManagerFactory implements Factory<PushNotificationDisplay> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private NotificationManagerFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public PushNotificationDisplay get() {
    // A new PushNotificationDisplay is built on each call; the factory itself caches nothing
    // between calls.
    return provideNotificationManager(analyticsInterfaceProvider.get());
  }

  public static NotificationManagerFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new NotificationManagerFactory(analyticsInterfaceProvider);
  }

  public static PushNotificationDisplay provideNotificationManager(
      AnalyticsInterface analyticsInterface) {
    return new PushNotificationDisplay(analyticsInterface);
  }
}
