/*
 * Builds MigrationRepository for the dependency graph from a MigrationApi, an AuthService and an
 * SpInfoManager. The graph holds the three providers via create and calls get, which resolves each
 * provider and passes the values to newInstance.
 */
package com.norrino.pros.migration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AuthService;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata. get itself creates a new repository on every
 * call, so any sharing depends on how the graph wraps this factory.
 */
@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MigrationRepositoryFactory implements Factory<MigrationRepository> {
  private final Provider<MigrationApi> webServiceProvider;

  private final Provider<AuthService> alWebserviceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private MigrationRepositoryFactory(Provider<MigrationApi> webServiceProvider,
      Provider<AuthService> alWebserviceProvider, Provider<SpInfoManager> spInfoManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.alWebserviceProvider = alWebserviceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public MigrationRepository get() {
    return newInstance(webServiceProvider.get(), alWebserviceProvider.get(), spInfoManagerProvider.get());
  }

  public static MigrationRepositoryFactory create(Provider<MigrationApi> webServiceProvider,
      Provider<AuthService> alWebserviceProvider, Provider<SpInfoManager> spInfoManagerProvider) {
    return new MigrationRepositoryFactory(webServiceProvider, alWebserviceProvider, spInfoManagerProvider);
  }

  /**
   * Arguments go to the repository constructor in this order: web service, auth service, then
   * SpInfoManager.
   */
  public static MigrationRepository newInstance(MigrationApi webService, AuthService alWebservice,
      SpInfoManager spInfoManager) {
    return new MigrationRepository(webService, alWebservice, spInfoManager);
  }
}
