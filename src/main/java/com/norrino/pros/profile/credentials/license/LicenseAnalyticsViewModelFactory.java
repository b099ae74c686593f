/*
 * Builds b1 objects for Dagger. The factory keeps one AnalyticsInterface provider. Each get() asks
 * that provider for a value and hands it to newInstance, which passes it to b1's one-argument
 * constructor.
 */
package com.norrino.pros.profile.credentials.license;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LicenseAnalyticsViewModelFactory implements Factory<b1> {
  /**
   * The factory only stores this provider and reads it inside get(), so building the factory never
   * builds an AnalyticsInterface.
   */
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private LicenseAnalyticsViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public b1 get() {
    // Nothing is cached here, so every call yields a new b1. Any sharing of instances has to come
    // from the component that uses this factory.
    return newInstance(analyticsInterfaceProvider.get());
  }

  public static LicenseAnalyticsViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    // The constructor is private, so this is the only way to get a factory from outside.
    return new LicenseAnalyticsViewModelFactory(analyticsInterfaceProvider);
  }

  public static b1 newInstance(AnalyticsInterface analyticsInterface) {
    return new b1(analyticsInterface);
  }
}
