/*
 * Builds ResponseTimeRepository instances for Dagger. create stores four providers. get pulls one
 * value from each provider and passes them to newInstance, which calls the repository constructor.
 * newInstance can also be called directly with ready values, without the providers. The class
 * keeps no state besides the providers, so each get call builds a new repository. The Singleton
 * scope metadata marks the binding as scoped, so any reuse of one instance comes from whatever
 * wraps this factory.
 */
package com.norrino.pros.insights.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.dateutility.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ResponseTimeRepositoryFactory implements Factory<ResponseTimeRepository> {
  private final Provider<ResponseTimeService> responseTimeWebserviceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  /**
   * Private, so instances come only through create.
   */
  private ResponseTimeRepositoryFactory(
      Provider<ResponseTimeService> responseTimeWebserviceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider) {
    this.responseTimeWebserviceProvider = responseTimeWebserviceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dateUtilityProvider = dateUtilityProvider;
  }

  @Override
  public ResponseTimeRepository get() {
    // Providers are asked in constructor order, the service first and the date formatter last. If
    // any of those get calls throws, no repository is built.
    return newInstance(responseTimeWebserviceProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), dateUtilityProvider.get());
  }

  public static ResponseTimeRepositoryFactory create(
      Provider<ResponseTimeService> responseTimeWebserviceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider) {
    return new ResponseTimeRepositoryFactory(responseTimeWebserviceProvider, spInfoManagerProvider, spInfoRepositoryProvider, dateUtilityProvider);
  }

  public static ResponseTimeRepository newInstance(ResponseTimeService responseTimeWebservice,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository, DateFormatter dateUtility) {
    return new ResponseTimeRepository(responseTimeWebservice, spInfoManager, spInfoRepository, dateUtility);
  }
}
