/*
 * Builds AlAuthenticator objects for Dagger from four providers. On each get(), the
 * UnauthorizedFramework and AlTokenManager providers are resolved to instances. The AlRepository
 * and AnalyticsInterface providers are passed through unresolved, so building an authenticator
 * does not itself request a repository or an analytics object. create stores the providers and
 * does nothing else, and newInstance is the single place the constructor is called, with arguments
 * in the same order as its parameters.
 */
package com.norrino.pros.network.authenticator;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.network.AlTokenManager;
import com.norrino.pros.utility.UnauthorizedFramework;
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
public final class AlAuthenticatorFactory implements Factory<AlAuthenticator> {
  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<UnauthorizedFramework> unauthorizedFrameworkProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AlTokenManager> alTokenManagerProvider;

  private AlAuthenticatorFactory(Provider<AlRepository> alRepositoryProvider,
      Provider<UnauthorizedFramework> unauthorizedFrameworkProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlTokenManager> alTokenManagerProvider) {
    this.alRepositoryProvider = alRepositoryProvider;
    this.unauthorizedFrameworkProvider = unauthorizedFrameworkProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.alTokenManagerProvider = alTokenManagerProvider;
  }

  @Override
  public AlAuthenticator get() {
    // Resolving alTokenManagerProvider here means an AlTokenManager is obtained before the
    // authenticator exists. If that provider is unscoped, each authenticator gets its own token
    // manager.
    return newInstance(alRepositoryProvider, unauthorizedFrameworkProvider.get(), analyticsInterfaceProvider, alTokenManagerProvider.get());
  }

  public static AlAuthenticatorFactory create(Provider<AlRepository> alRepositoryProvider,
      Provider<UnauthorizedFramework> unauthorizedFrameworkProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlTokenManager> alTokenManagerProvider) {
    return new AlAuthenticatorFactory(alRepositoryProvider, unauthorizedFrameworkProvider, analyticsInterfaceProvider, alTokenManagerProvider);
  }

  /**
   * Mixes resolved and deferred dependencies. Swapping an instance parameter for a provider, or
   * back, requires changing get() to match.
   */
  public static AlAuthenticator newInstance(javax.inject.Provider<AlRepository> alRepositoryProvider,
      UnauthorizedFramework unauthorizedFramework,
      javax.inject.Provider<AnalyticsInterface> analyticsInterface,
      AlTokenManager alTokenManager) {
    return new AlAuthenticator(alRepositoryProvider, unauthorizedFramework, analyticsInterface, alTokenManager);
  }
}
