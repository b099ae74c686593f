/*
 * Builds RecommendationsReviewsRepository objects for dependency injection. create stores seven
 * providers; get resolves each of them in constructor order and passes the values to newInstance,
 * which calls the repository constructor. The binding is recorded as singleton, yet the factory
 * builds a new repository on every get, leaving any reuse to the code that holds it.
 * RecommendationsRepositoryFactory takes a provider of this repository, so its get may cause this
 * chain to run.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.ratingsandreviews.v3.data.RatingsApi;
import com.norrino.pros.representative.manager.RepresentativeManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class RecommendationsReviewsRepositoryFactory implements Factory<RecommendationsReviewsRepository> {
  /**
   * Provides the RatingsApi passed as the constructor's first argument, under the name reviewsApi.
   */
  private final Provider<RatingsApi> reviewsApiProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<RepresentativeManager> representativeManagerProvider;

  /**
   * The same SpInfoRepository binding that RecommendationsRepository takes; the two get one
   * instance only if that binding is scoped.
   */
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ReviewsManager> reviewsManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private RecommendationsReviewsRepositoryFactory(Provider<RatingsApi> reviewsApiProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<RepresentativeManager> representativeManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ReviewsManager> reviewsManagerProvider) {
    this.reviewsApiProvider = reviewsApiProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.representativeManagerProvider = representativeManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.reviewsManagerProvider = reviewsManagerProvider;
  }

  @Override
  public RecommendationsReviewsRepository get() {
    // Seven gets in parameter order; a provider that throws stops construction before the
    // repository is built.
    return newInstance(reviewsApiProvider.get(), leadDetailsManagerProvider.get(), representativeManagerProvider.get(), spInfoRepositoryProvider.get(), dispatcherProvider.get(), resourceProvider.get(), reviewsManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static RecommendationsReviewsRepositoryFactory create(
      Provider<RatingsApi> reviewsApiProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<RepresentativeManager> representativeManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ReviewsManager> reviewsManagerProvider) {
    return new RecommendationsReviewsRepositoryFactory(reviewsApiProvider, leadDetailsManagerProvider, representativeManagerProvider, spInfoRepositoryProvider, dispatcherProvider, resourceProvider, reviewsManagerProvider);
  }

  /**
   * Changing the repository constructor means changing this parameter list, the fields, the
   * constructor, create and get together.
   */
  public static RecommendationsReviewsRepository newInstance(RatingsApi reviewsApi,
      LeadDetailsManager leadDetailsManager, RepresentativeManager representativeManager,
      SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider, ReviewsManager reviewsManager) {
    return new RecommendationsReviewsRepository(reviewsApi, leadDetailsManager, representativeManager, spInfoRepository, dispatcherProvider, resourceProvider, reviewsManager);
  }
}
