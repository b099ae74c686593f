/*
 * Builds AlRepository instances for Dagger by resolving four providers (web service, data store,
 * time utility and environment) and passing the results to the AlRepository constructor. The
 * providers are stored once at construction. Each get() resolves all of them again and constructs
 * a new repository, so any sharing of one instance has to come from how the providers are bound,
 * not from this class.
 */
package com.belnomex.unified.network;

import com.belnomex.unified.utility.TimeUtility;
import com.belnomex.unified.utility.datastore.AlDataStoreUtil;
import com.norrino.sharedcomponents.UnifiedEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlRepository_Factory implements Factory<AlRepository> {
  private final Provider<AlWebservice> webserviceProvider;

  private final Provider<AlDataStoreUtil> dataStoreProvider;

  private final Provider<TimeUtility> timeUtilityProvider;

  private final Provider<UnifiedEnvironment> unifiedEnvironmentProvider;

  public AlRepository_Factory(Provider<AlWebservice> webserviceProvider,
      Provider<AlDataStoreUtil> dataStoreProvider, Provider<TimeUtility> timeUtilityProvider,
      Provider<UnifiedEnvironment> unifiedEnvironmentProvider) {
    this.webserviceProvider = webserviceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.timeUtilityProvider = timeUtilityProvider;
    this.unifiedEnvironmentProvider = unifiedEnvironmentProvider;
  }

  @Override
  public AlRepository get() {
    // Providers are resolved left to right in constructor order, so a provider that throws stops
    // construction before any AlRepository is created.
    return newInstance(webserviceProvider.get(), dataStoreProvider.get(), timeUtilityProvider.get(), unifiedEnvironmentProvider.get());
  }

  public static AlRepository_Factory create(Provider<AlWebservice> webserviceProvider,
      Provider<AlDataStoreUtil> dataStoreProvider, Provider<TimeUtility> timeUtilityProvider,
      Provider<UnifiedEnvironment> unifiedEnvironmentProvider) {
    return new AlRepository_Factory(webserviceProvider, dataStoreProvider, timeUtilityProvider, unifiedEnvironmentProvider);
  }

  public static AlRepository newInstance(AlWebservice webservice, AlDataStoreUtil dataStore,
      TimeUtility timeUtility, UnifiedEnvironment unifiedEnvironment) {
    return new AlRepository(webservice, dataStore, timeUtility, unifiedEnvironment);
  }
}
