/*
 * Dagger members injector for OnCancelBroadcastReceiver. It holds one provider for the analytics
 * dependency, and on each injectMembers call it asks that provider for a value and writes it
 * straight into the receiver's analyticsInterface field.
 */
package com.norrino.pros.notification.notificationsender;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class OnCancelReceiverMembersInjector implements MembersInjector<OnCancelBroadcastReceiver> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private OnCancelReceiverMembersInjector(Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  public static MembersInjector<OnCancelBroadcastReceiver> create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new OnCancelReceiverMembersInjector(analyticsInterfaceProvider);
  }

  /**
   * Static, so other injection code can set the field from a value it already holds; the direct
   * write needs the field to be visible from this package.
   */
  @InjectedFieldSignature("com.norrino.pros.notification.notificationsender.OnCancelBroadcastReceiver.analyticsInterface")
  public static void injectAnalyticsInterface(OnCancelBroadcastReceiver instance,
      AnalyticsInterface analyticsInterface) {
    instance.analyticsInterface = analyticsInterface;
  }

  @Override
  public void injectMembers(OnCancelBroadcastReceiver instance) {
    // get() runs on every injection, so the provider decides whether receivers share one instance.
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
  }
}
