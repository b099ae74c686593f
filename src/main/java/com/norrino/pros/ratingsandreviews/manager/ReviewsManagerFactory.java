/*
 * Builds a ReviewsManager for Dagger from five dependencies: the SP info manager, the SP info
 * repository, the review web service, the SP lead DAO and the preference store. create stores one
 * provider for each of them. Every get() call resolves all five providers and passes the results
 * to newInstance. The factory keeps no instance, so each get() returns a new manager, and
 * honouring the singleton scope recorded on the class is left to whatever holds this factory.
 */
package com.norrino.pros.ratingsandreviews.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.ratingsandreviews.webservice.ReviewService;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewsManagerFactory implements Factory<ReviewsManager> {
  /**
   * Providers are held instead of values, so no dependency is built until a manager is requested.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<ReviewService> webserviceProvider;

  private final Provider<SpLeadDAO> spLeadDaoProvider;

  private final Provider<PreferenceStore> dataStoreProvider;

  private ReviewsManagerFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ReviewService> webserviceProvider, Provider<SpLeadDAO> spLeadDaoProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
    this.spLeadDaoProvider = spLeadDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ReviewsManager get() {
    // Each provider is called once per get(), left to right in newInstance's parameter order, so
    // building the dependencies happens in that order.
    return newInstance(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), webserviceProvider.get(), spLeadDaoProvider.get(), dataStoreProvider.get());
  }

  public static ReviewsManagerFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ReviewService> webserviceProvider, Provider<SpLeadDAO> spLeadDaoProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    // The constructor is private, so this method is the only way to get the factory. The providers
    // are stored as given, and a null one is not rejected here; it fails only when get()
    // dereferences it.
    return new ReviewsManagerFactory(spInfoManagerProvider, spInfoRepositoryProvider, webserviceProvider, spLeadDaoProvider, dataStoreProvider);
  }

  public static ReviewsManager newInstance(SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, ReviewService webservice, SpLeadDAO spLeadDao,
      @l PreferenceStore dataStore) {
    // This is the direct construction path used by get(), and also by any caller that already
    // holds all five dependencies.
    return new ReviewsManager(spInfoManager, spInfoRepository, webservice, spLeadDao, dataStore);
  }
}
