/*
 * Supplies the app's ALAnalytics. get() draws a Context and a UnifiedConnectionFramework from its
 * providers and passes both, with the kept RealAnalytics.AnalyticsModule, to the static provide
 * method. That method asks the module for the analytics object and rejects null. Anything that
 * depends on ALAnalytics therefore also needs a UnifiedConnectionFramework binding.
 */
package com.pelvatia.sp.analytics;

import android.content.Context;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealAnalytics_AnalyticsModule_ProvideAnalyticsOwnerFactory implements Factory<ALAnalytics> {
  /**
   * A nested module of RealAnalytics, supplied by whoever creates this factory.
   */
  private final RealAnalytics.AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider;

  public RealAnalytics_AnalyticsModule_ProvideAnalyticsOwnerFactory(
      RealAnalytics.AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unifiedConnectionFrameworkProvider = unifiedConnectionFrameworkProvider;
  }

  @Override
  public ALAnalytics get() {
    // The Context is resolved before the framework, following Java's left-to-right argument
    // evaluation; both are fetched again on each call.
    return provideAnalyticsOwner(
        module, contextProvider.get(), unifiedConnectionFrameworkProvider.get());
  }

  public static RealAnalytics_AnalyticsModule_ProvideAnalyticsOwnerFactory create(
      RealAnalytics.AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider) {
    return new RealAnalytics_AnalyticsModule_ProvideAnalyticsOwnerFactory(
        module, contextProvider, unifiedConnectionFrameworkProvider);
  }

  public static ALAnalytics provideAnalyticsOwner(
      RealAnalytics.AnalyticsModule instance,
      Context context,
      UnifiedConnectionFramework unifiedConnectionFramework) {
    // Throws NullPointerException rather than letting a null ALAnalytics reach the CoreApp or the
    // holder injector that consume it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsOwner(context, unifiedConnectionFramework));
  }
}
