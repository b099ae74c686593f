/*
 * Builds ImportGoogleReviewsRepositoryImpl from three s providers, for ReviewImportApi,
 * SpInfoRepository and DataStore<Preferences>. create stores the providers, and get reads one
 * value from each and passes them to newInstance, which calls the constructor.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.webservice.ReviewImportApi;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("javax.inject.Named")
@w("javax.inject.Singleton")
public final class ImportGoogleReviewsRepositoryFactory implements dagger.internal.h<ImportGoogleReviewsRepositoryImpl> {
  private final s<ReviewImportApi> webServiceProvider;

  private final s<SpInfoRepository> spInfoRepositoryProvider;

  private final s<DataStore<Preferences>> dataStorePrefProvider;

  /**
   * Private, so the only way to get a factory is create.
   */
  private ImportGoogleReviewsRepositoryFactory(s<ReviewImportApi> webServiceProvider,
      s<SpInfoRepository> spInfoRepositoryProvider,
      s<DataStore<Preferences>> dataStorePrefProvider) {
    this.webServiceProvider = webServiceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dataStorePrefProvider = dataStorePrefProvider;
  }

  @Override
  public ImportGoogleReviewsRepositoryImpl get() {
    // Queries the providers in constructor order on each call and builds a new repository; the
    // factory keeps no instance, so any reuse is up to the code that holds it.
    return newInstance(webServiceProvider.get(), spInfoRepositoryProvider.get(), dataStorePrefProvider.get());
  }

  public static ImportGoogleReviewsRepositoryFactory create(
      s<ReviewImportApi> webServiceProvider,
      s<SpInfoRepository> spInfoRepositoryProvider,
      s<DataStore<Preferences>> dataStorePrefProvider) {
    return new ImportGoogleReviewsRepositoryFactory(webServiceProvider, spInfoRepositoryProvider, dataStorePrefProvider);
  }

  /**
   * Lets callers build the repository from ready values; argument order matches the constructor.
   */
  public static ImportGoogleReviewsRepositoryImpl newInstance(ReviewImportApi webService,
      SpInfoRepository spInfoRepository, DataStore<Preferences> dataStorePref) {
    return new ImportGoogleReviewsRepositoryImpl(webService, spInfoRepository, dataStorePref);
  }
}
