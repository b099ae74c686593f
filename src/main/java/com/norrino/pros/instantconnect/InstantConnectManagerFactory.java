/*
 * Builds InstantConnectManager objects from five injected dependencies. create wraps the providers
 * in a factory, get reads one value from each provider and passes them to newInstance, and
 * newInstance calls the manager's constructor in the same argument order. The factory holds
 * nothing but the five providers and caches no result, so each get call produces a new manager and
 * asks every provider again.
 */
package com.norrino.pros.instantconnect;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.instantconnect.webservice.InstantConnectWebservice;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import kotlinx.serialization.json.Json;

@Instrumented
@e
@dagger.internal.v
@dagger.internal.w("javax.inject.Singleton")
public final class InstantConnectManagerFactory implements Factory<InstantConnectManager> {
  /**
   * Providers are stored instead of values, so each dependency is resolved only when get runs, not
   * when the factory is created.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SpLeadDAO> spLeadDaoProvider;

  private final Provider<InstantConnectWebservice> webserviceProvider;

  private final Provider<Json> jsonProvider;

  private InstantConnectManagerFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<SpLeadDAO> spLeadDaoProvider,
      Provider<InstantConnectWebservice> webserviceProvider, Provider<Json> jsonProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.spLeadDaoProvider = spLeadDaoProvider;
    this.webserviceProvider = webserviceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public InstantConnectManager get() {
    // Providers are read left to right in constructor order. If one of them throws, the call ends
    // before any manager is constructed.
    return newInstance(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), spLeadDaoProvider.get(), webserviceProvider.get(), jsonProvider.get());
  }

  public static InstantConnectManagerFactory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<SpLeadDAO> spLeadDaoProvider,
      Provider<InstantConnectWebservice> webserviceProvider, Provider<Json> jsonProvider) {
    return new InstantConnectManagerFactory(spInfoManagerProvider, spInfoRepositoryProvider, spLeadDaoProvider, webserviceProvider, jsonProvider);
  }

  /**
   * Takes finished values instead of providers, so a manager can be built without a factory. The
   * parameter order mirrors the InstantConnectManager constructor.
   */
  public static InstantConnectManager newInstance(SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, SpLeadDAO spLeadDao, InstantConnectWebservice webservice, Json json) {
    return new InstantConnectManager(spInfoManager, spInfoRepository, spLeadDao, webservice, json);
  }
}
