/*
 * Assembles SprigManager objects for dependency injection from four inputs: an application
 * Context, an environment string, an SpInfoRepository and an AnalyticsInterface. create stores one
 * provider for each. Every get call resolves all four and passes them to the static
 * provideSprigWrapper, which calls the SprigManager constructor directly.
 */
package com.norrino.pros.utilities.sprig;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class SprigWrapperFactory implements Factory<SprigManager> {
  private final Provider<Context> contextProvider;

  // A plain String provider. The Named qualifier recorded on the class is what separates this
  // binding from any other String binding.
  private final Provider<String> sprigEnvironmentProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private SprigWrapperFactory(Provider<Context> contextProvider,
      Provider<String> sprigEnvironmentProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.sprigEnvironmentProvider = sprigEnvironmentProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public SprigManager get() {
    // The four providers are queried left to right in constructor order, so any work they do to
    // build their values happens in that order. No result is kept, so each call yields a new
    // SprigManager.
    return provideSprigWrapper(contextProvider.get(), sprigEnvironmentProvider.get(), spInfoRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  public static SprigWrapperFactory create(Provider<Context> contextProvider,
      Provider<String> sprigEnvironmentProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new SprigWrapperFactory(contextProvider, sprigEnvironmentProvider, spInfoRepositoryProvider, analyticsInterfaceProvider);
  }

  // Callers that already hold all four values can use this method directly and skip the providers.
  // The argument order matches the SprigManager constructor one to one.
  public static SprigManager provideSprigWrapper(Context context, String sprigEnvironment,
      SpInfoRepository spInfoRepository, AnalyticsInterface analyticsInterface) {
    return new SprigManager(context, sprigEnvironment, spInfoRepository, analyticsInterface);
  }
}
