/*
 * Constructs NotificationRepository objects for Dagger from a PushNotificationManager provider and
 * an Application provider. create stores both. Each get() resolves them, push manager first, and
 * passes the instances to newInstance, which calls the repository constructor. The Singleton scope
 * annotation is metadata only, since this class builds a new repository on every get().
 */
package com.norrino.pros.notification;

import android.app.Application;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  private NotificationRepositoryFactory(
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationRepository get() {
    // Both dependencies must be available when this runs. A failure inside either provider's get()
    // propagates out before any repository is built.
    return newInstance(pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static NotificationRepositoryFactory create(
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    return new NotificationRepositoryFactory(pushNotificationManagerProvider, applicationProvider);
  }

  public static NotificationRepository newInstance(
      PushNotificationManager pushNotificationManager, Application application) {
    return new NotificationRepository(pushNotificationManager, application);
  }
}
