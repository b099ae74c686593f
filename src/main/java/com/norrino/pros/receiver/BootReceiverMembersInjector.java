/*
 * Fills the single injected field of a BootReceiver. create stores a provider of
 * LocalPushNotificationManager. injectMembers reads that provider on each call and passes the
 * value to the static injectLocalPushNotificationManager, which assigns the receiver's field
 * directly. Because of that direct assignment, the field cannot be private in BootReceiver.
 */
package com.norrino.pros.receiver;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.notification.localpush.LocalPushNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("KotlinInternal")
public final class BootReceiverMembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<LocalPushNotificationManager> localPushNotificationManagerProvider;

  private BootReceiverMembersInjector(
      Provider<LocalPushNotificationManager> localPushNotificationManagerProvider) {
    this.localPushNotificationManagerProvider = localPushNotificationManagerProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<LocalPushNotificationManager> localPushNotificationManagerProvider) {
    return new BootReceiverMembersInjector(localPushNotificationManagerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The provider is read again on every call, so injecting the same receiver twice replaces the
    // field with whatever the provider returns the second time.
    injectLocalPushNotificationManager(instance, localPushNotificationManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field without a provider. There is no null check, so passing
   * null leaves the field null.
   */
  @InjectedFieldSignature("com.norrino.pros.receiver.BootReceiver.localPushNotificationManager")
  public static void injectLocalPushNotificationManager(BootReceiver instance,
      LocalPushNotificationManager localPushNotificationManager) {
    instance.localPushNotificationManager = localPushNotificationManager;
  }
}
