/*
 * Supplies ReviewsListViewModel instances for injection. create captures five providers without
 * reading them. Each get call then reads every provider once and passes the values positionally to
 * newInstance, which calls the view model constructor. The view model receives a
 * ReviewsPagingSource.Factory, whose create(int) takes the review count, rather than a finished
 * paging source.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter.ReviewsPagingSource;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewsListViewModelFactory implements Factory<ReviewsListViewModel> {
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  // Yields the factory interface rather than a concrete class; DelegatingPagingSourceFactory is
  // one implementation of that interface.
  private final Provider<ReviewsPagingSource.Factory> reviewsPagingSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  // Only stores the providers. Nothing is resolved until get runs, so building this factory does
  // not create any dependency.
  private ReviewsListViewModelFactory(Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ReviewsPagingSource.Factory> reviewsPagingSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.reviewsPagingSourceProvider = reviewsPagingSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  public static ReviewsListViewModelFactory create(
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ReviewsPagingSource.Factory> reviewsPagingSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ReviewsListViewModelFactory(reviewsRepositoryProvider, reviewsPagingSourceProvider, dispatcherProvider, resourceProvider, analyticsInterfaceProvider);
  }

  // Arguments go straight to the constructor in this order. Reordering the view model's
  // constructor parameters means changing this call and the one in get together.
  public static ReviewsListViewModel newInstance(ReviewsRepository reviewsRepository,
      ReviewsPagingSource.Factory reviewsPagingSource, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface) {
    return new ReviewsListViewModel(reviewsRepository, reviewsPagingSource, dispatcherProvider, resourceProvider, analyticsInterface);
  }

  @Override
  public ReviewsListViewModel get() {
    // No instance is cached. Every call builds a new view model and reads all five providers
    // again, in parameter order, so two calls can receive different dependency objects unless the
    // bindings return shared ones.
    return newInstance(reviewsRepositoryProvider.get(), reviewsPagingSourceProvider.get(), dispatcherProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get());
  }
}
