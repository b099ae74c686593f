/*
 * Adapts ReviewsPagingSourceFactory to the ReviewsPagingSource.Factory interface, so code that
 * asks for that interface can build paging sources from just a review count. Both static create
 * methods wrap a single adapter in an InstanceFactory. Every lookup of the returned provider
 * therefore yields that same adapter, while each create(int) call still builds a new paging
 * source.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@Instrumented
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DelegatingPagingSourceFactory implements ReviewsPagingSource.Factory {
  private final ReviewsPagingSourceFactory delegateFactory;

  @SuppressWarnings("KotlinInternalInJava")
  public DelegatingPagingSourceFactory(ReviewsPagingSourceFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static javax.inject.Provider<ReviewsPagingSource.Factory> create(
      ReviewsPagingSourceFactory delegateFactory) {
    return InstanceFactory.create(new DelegatingPagingSourceFactory(delegateFactory));
  }

  // Gives the same result as the create method above, but typed as Dagger's internal Provider
  // instead of javax.inject.Provider.
  public static Provider<ReviewsPagingSource.Factory> createProvider(
      ReviewsPagingSourceFactory delegateFactory) {
    return InstanceFactory.create(new DelegatingPagingSourceFactory(delegateFactory));
  }

  @Override
  public ReviewsPagingSource create(int totalReviewsCount) {
    // Passes the count through unchanged; nothing here checks it for zero or negative values.
    return delegateFactory.createPagingSource(totalReviewsCount);
  }
}
