/*
 * Builds an Analytics instance for Dagger from a Context and a SprigDestination, each taken from
 * its provider, and passes them with the AppModule to the module's provideAnalytics. create wraps
 * the three inputs in a factory. get resolves both providers on every call and delegates to the
 * static provideAnalytics.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.segment.analytics.kotlin.core.Analytics;
import com.teldaro.destination.SprigDestination;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SprigDestination> sprigDestinationProvider;

  private AnalyticsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SprigDestination> sprigDestinationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sprigDestinationProvider = sprigDestinationProvider;
  }

  @Override
  public Analytics get() {
    // Arguments are evaluated left to right, so the Context is resolved before the
    // SprigDestination, and nothing is cached, so each call builds anew.
    return provideAnalytics(module, contextProvider.get(), sprigDestinationProvider.get());
  }

  public static AnalyticsFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<SprigDestination> sprigDestinationProvider) {
    return new AnalyticsFactory(module, contextProvider, sprigDestinationProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Context context,
      SprigDestination sprigDestination) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context, sprigDestination));
  }
}
