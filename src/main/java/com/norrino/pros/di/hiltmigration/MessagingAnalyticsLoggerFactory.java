/*
 * Supplies the MessagingAnalyticsLogger binding for the messaging library by handing a
 * NewRelicLogger to AppModule.provideMessagingAnalytics. It is unscoped and carries no qualifiers,
 * and get() resolves the NewRelicLogger and calls the module on every request, so each caller can
 * receive a separate logger object.
 */
package com.norrino.pros.di.hiltmigration;

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.logging.newrelic.NewRelicLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingAnalyticsLoggerFactory implements Factory<MessagingAnalyticsLogger> {
  private final AppModule module;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private MessagingAnalyticsLoggerFactory(AppModule module,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    this.module = module;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
  }

  @Override
  public MessagingAnalyticsLogger get() {
    return provideMessagingAnalyticsLogger(module, newRelicLoggerProvider.get());
  }

  public static MessagingAnalyticsLoggerFactory create(AppModule module,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    return new MessagingAnalyticsLoggerFactory(module, newRelicLoggerProvider);
  }

  /**
   * Static variant for callers that already hold a NewRelicLogger; the module's return value goes
   * through Preconditions.f.
   */
  public static MessagingAnalyticsLogger provideMessagingAnalyticsLogger(AppModule instance,
      NewRelicLogger newRelicLogger) {
    return Preconditions.f(instance.provideMessagingAnalytics(newRelicLogger));
  }
}
