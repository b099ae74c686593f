/*
 * Builds RepresentativeManager instances for the dependency graph: create() captures two
 * providers, and each get() pulls a web service and an SpInfo repository from them and passes both
 * to newInstance(), which calls the constructor.
 */
package com.norrino.pros.representative.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.representative.webservice.RepresentativeInfoService;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata here; get() below still constructs a new
 * manager on every call.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RepresentativeManagerFactory implements Factory<RepresentativeManager> {
  private final Provider<RepresentativeInfoService> webServiceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private RepresentativeManagerFactory(Provider<RepresentativeInfoService> webServiceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  @Override
  public RepresentativeManager get() {
    return newInstance(webServiceProvider.get(), spInfoRepositoryProvider.get());
  }

  public static RepresentativeManagerFactory create(
      Provider<RepresentativeInfoService> webServiceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new RepresentativeManagerFactory(webServiceProvider, spInfoRepositoryProvider);
  }

  /**
   * Static, so a manager can be built from dependencies that are already resolved, without going
   * through the providers.
   */
  public static RepresentativeManager newInstance(RepresentativeInfoService webService,
      SpInfoRepository spInfoRepository) {
    return new RepresentativeManager(webService, spInfoRepository);
  }
}
