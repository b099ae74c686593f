/*
 * Builds AnalyticsEventLogger instances for dependency injection. get asks the stored provider for
 * an AnalyticsInterface and hands it to newInstance, which only calls the logger's constructor.
 * create wraps a provider in a new factory, and newInstance can also be called directly with a
 * ready AnalyticsInterface.
 */
package com.norrino.pros.permissions;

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
public final class AnalyticsProviderFactory implements Factory<AnalyticsEventLogger> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private AnalyticsProviderFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public AnalyticsEventLogger get() {
    // Every call builds a new logger, so the single shared instance implied by the Singleton scope
    // metadata must come from whatever wraps this factory.
    return newInstance(analyticsInterfaceProvider.get());
  }

  public static AnalyticsProviderFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new AnalyticsProviderFactory(analyticsInterfaceProvider);
  }

  public static AnalyticsEventLogger newInstance(AnalyticsInterface analyticsInterface) {
    return new AnalyticsEventLogger(analyticsInterface);
  }
}
