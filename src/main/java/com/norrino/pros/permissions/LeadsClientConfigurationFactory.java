/*
 * Builds LeadsClientConfiguration objects from five injected dependencies: an application Context,
 * SpInfoRepository, SessionManager, EnvironmentManager and AlRepository. create stores one
 * provider per dependency, get resolves them all and forwards the values to newInstance, and
 * newInstance only calls the constructor. newInstance can therefore be used directly when the
 * dependencies are already in hand.
 */
package com.norrino.pros.permissions;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LeadsClientConfigurationFactory implements Factory<LeadsClientConfiguration> {
  /**
   * Supplies the Context bound under the ApplicationContext qualifier listed in the class
   * annotations, so the configuration receives the application Context rather than an activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private LeadsClientConfigurationFactory(Provider<Context> contextProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AlRepository> alRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
  }

  @Override
  public LeadsClientConfiguration get() {
    // Providers are resolved left to right on each call, matching the constructor's parameter
    // order. If any provider throws, no configuration is built and the exception reaches the
    // caller.
    return newInstance(contextProvider.get(), spInfoRepositoryProvider.get(), sessionManagerProvider.get(), environmentManagerProvider.get(), alRepositoryProvider.get());
  }

  public static LeadsClientConfigurationFactory create(Provider<Context> contextProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AlRepository> alRepositoryProvider) {
    return new LeadsClientConfigurationFactory(contextProvider, spInfoRepositoryProvider, sessionManagerProvider, environmentManagerProvider, alRepositoryProvider);
  }

  public static LeadsClientConfiguration newInstance(Context context,
      SpInfoRepository spInfoRepository, SessionManager sessionManager,
      EnvironmentManager environmentManager, AlRepository alRepository) {
    // All five parameter types differ, so passing arguments out of order fails to compile instead
    // of silently swapping values.
    return new LeadsClientConfiguration(context, spInfoRepository, sessionManager, environmentManager, alRepository);
  }
}
