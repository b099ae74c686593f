/*
 * Adapts ConversationAnalyticsFactory to ProMessageThreadEventLogger.Factory and forwards both
 * flags unchanged. providerOf and factoryOf each wrap a new adapter in an InstanceFactory, whose
 * get returns that same adapter every time. They differ only in their return type:
 * javax.inject.Provider or Dagger's Provider.
 */
package com.norrino.pros.messaging.v2.data.analytics;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@Instrumented
public final class DelegatingConversationAnalyticsFactory implements ProMessageThreadEventLogger.Factory {
  private final ConversationAnalyticsFactory delegateFactory;

  public DelegatingConversationAnalyticsFactory(ConversationAnalyticsFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProMessageThreadEventLogger create(boolean isFromPipeline, boolean isFromDeepLink) {
    // Flag order is kept as given, so swapping parameters here would silently swap pipeline and
    // deep-link values.
    return delegateFactory.createConversationAnalytics(isFromPipeline, isFromDeepLink);
  }

  public static javax.inject.Provider<ProMessageThreadEventLogger.Factory> providerOf(
      ConversationAnalyticsFactory delegateFactory) {
    return InstanceFactory.create(new DelegatingConversationAnalyticsFactory(delegateFactory));
  }

  public static Provider<ProMessageThreadEventLogger.Factory> factoryOf(
      ConversationAnalyticsFactory delegateFactory) {
    return InstanceFactory.create(new DelegatingConversationAnalyticsFactory(delegateFactory));
  }
}
