/*
 * Builds ReviewsPagingSource objects that combine two injected dependencies, a repository and a
 * date formatter, with a review count known only at runtime. create only stores the two providers.
 * createPagingSource pulls one value from each provider and hands them, with the count, to
 * newInstance, which calls the ReviewsPagingSource constructor. Whether two paging sources share a
 * repository or formatter depends on how those providers are bound.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.utilities.dateutility.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewsPagingSourceFactory {
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  // Private, so the static create method is the only way to obtain a factory.
  private ReviewsPagingSourceFactory(Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.dateUtilityProvider = dateUtilityProvider;
  }

  public static ReviewsPagingSourceFactory create(
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider) {
    return new ReviewsPagingSourceFactory(reviewsRepositoryProvider, dateUtilityProvider);
  }

  // Static, so a caller that already holds concrete dependencies can build a paging source without
  // any providers.
  public static ReviewsPagingSource newInstance(ReviewsRepository reviewsRepository,
      DateFormatter dateUtility, int totalReviewsCount) {
    return new ReviewsPagingSource(reviewsRepository, dateUtility, totalReviewsCount);
  }

  public ReviewsPagingSource createPagingSource(int totalReviewsCount) {
    // Both providers are read on every call, so each paging source gets whatever the providers
    // return at that moment.
    return newInstance(reviewsRepositoryProvider.get(), dateUtilityProvider.get(), totalReviewsCount);
  }
}
