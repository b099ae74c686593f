/*
 * Dagger factory that builds the review-summary view model from ten dependency providers. create
 * stores the providers without resolving them. Each get() resolves every provider in turn and
 * passes the results, in constructor order, to newInstance, which calls the view model's
 * constructor. Nothing is cached, so each get() yields a new view model built from whatever the
 * providers return at that moment. Because newInstance is static, callers that already hold
 * concrete values can build the view model without any providers.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@dagger.internal.e
@QualifierMetadata
@dagger.internal.w
public final class RequestReviewSummaryViewModelFactory implements Factory<RatingsAndReviewsRequestReviewSummaryViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are created only when get()
   * runs, and a provider may hand out a different instance on each call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ReviewsRepository> reviewsV3RepositoryProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<GoogleReviewRepository> importGoogleReviewsRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

  private final Provider<ReviewsManager> reviewsManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores references; no provider is queried here, so building the factory creates none of
   * the view model's dependencies.
   */
  private RequestReviewSummaryViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ReviewsRepository> reviewsV3RepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<GoogleReviewRepository> importGoogleReviewsRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<ReviewsManager> reviewsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.reviewsV3RepositoryProvider = reviewsV3RepositoryProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.importGoogleReviewsRepositoryProvider = importGoogleReviewsRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.rateThisAppTriggersRepositoryProvider = rateThisAppTriggersRepositoryProvider;
    this.reviewsManagerProvider = reviewsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static entry point taking the same arguments, in the same order, as the private constructor;
   * it adds no checks or caching of its own.
   */
  public static RequestReviewSummaryViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ReviewsRepository> reviewsV3RepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<GoogleReviewRepository> importGoogleReviewsRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider,
      Provider<ReviewsManager> reviewsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RequestReviewSummaryViewModelFactory(savedStateHandleProvider, resourceProvider, reviewsV3RepositoryProvider, splitRepositoryProvider, alRepositoryProvider, importGoogleReviewsRepositoryProvider, analyticsInterfaceProvider, rateThisAppTriggersRepositoryProvider, reviewsManagerProvider, dispatcherProvider);
  }

  /**
   * Takes already-resolved values and forwards them unchanged, so a null from any provider reaches
   * the view model constructor as is.
   */
  public static RatingsAndReviewsRequestReviewSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, ReviewsRepository reviewsV3Repository,
      SplitRepository splitRepository, AlRepository alRepository,
      GoogleReviewRepository importGoogleReviewsRepository, AnalyticsInterface analyticsInterface,
      RateThisAppTriggersRepository rateThisAppTriggersRepository, ReviewsManager reviewsManager,
      DispatcherProvider dispatcherProvider) {
    return new RatingsAndReviewsRequestReviewSummaryViewModel(savedStateHandle, resourceProvider, reviewsV3Repository, splitRepository, alRepository, importGoogleReviewsRepository, analyticsInterface, rateThisAppTriggersRepository, reviewsManager, dispatcherProvider);
  }

  @Override
  public RatingsAndReviewsRequestReviewSummaryViewModel get() {
    // Each call queries all ten providers afresh, from left to right. An exception from one
    // provider stops the queries after it, and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), reviewsV3RepositoryProvider.get(), splitRepositoryProvider.get(), alRepositoryProvider.get(), importGoogleReviewsRepositoryProvider.get(), analyticsInterfaceProvider.get(), rateThisAppTriggersRepositoryProvider.get(), reviewsManagerProvider.get(), dispatcherProvider.get());
  }
}
