/*
 * Builds ProMessageThreadEventLogger instances where the two flags come from the caller and the
 * AnalyticsInterface comes from a provider. The class does not implement
 * ProMessageThreadEventLogger.Factory itself; DelegatingConversationAnalyticsFactory wraps it to
 * satisfy that interface.
 */
package com.norrino.pros.messaging.v2.data.analytics;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class ConversationAnalyticsFactory {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private ConversationAnalyticsFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  public ProMessageThreadEventLogger createConversationAnalytics(boolean isFromPipeline,
      boolean isFromDeepLink) {
    // The analytics provider is queried on every call, and the flags pass through in order:
    // pipeline first, then deep link.
    return newInstance(isFromPipeline, isFromDeepLink, analyticsInterfaceProvider.get());
  }

  public static ConversationAnalyticsFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ConversationAnalyticsFactory(analyticsInterfaceProvider);
  }

  public static ProMessageThreadEventLogger newInstance(boolean isFromPipeline, boolean isFromDeepLink,
      AnalyticsInterface analyticsInterface) {
    return new ProMessageThreadEventLogger(isFromPipeline, isFromDeepLink, analyticsInterface);
  }
}
