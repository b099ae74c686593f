/*
 * Builds AddEditReviewCommentViewModel from four stored s<...> sources. create() captures the
 * sources once. Each get() pulls a value from all four, in the order analytics, saved state,
 * repository, dispatcher, and passes them to newInstance(), which calls the view-model
 * constructor. newInstance() can also be called directly with ready-made dependencies.
 */
package com.norrino.pros.ratingsandreviews.comment;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class AddEditReviewCommentViewModelFactory implements dagger.internal.h<AddEditReviewCommentViewModel> {
  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<y0> savedStateHandleProvider;

  private final s<ReviewsRepository> reviewsRepositoryProvider;

  private final s<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so create() is the only way to build a factory; the four sources are stored as given,
   * with no null checks.
   */
  private AddEditReviewCommentViewModelFactory(
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<y0> savedStateHandleProvider,
      s<ReviewsRepository> reviewsRepositoryProvider,
      s<DispatcherProvider> dispatcherProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddEditReviewCommentViewModel get() {
    // Every call asks each source again and makes a new view model; whether the dependencies
    // themselves are shared is up to each source.
    return newInstance(analyticsInterfaceProvider.get(), savedStateHandleProvider.get(), reviewsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddEditReviewCommentViewModelFactory create(
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<y0> savedStateHandleProvider,
      s<ReviewsRepository> reviewsRepositoryProvider,
      s<DispatcherProvider> dispatcherProvider) {
    return new AddEditReviewCommentViewModelFactory(analyticsInterfaceProvider, savedStateHandleProvider, reviewsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the AddEditReviewCommentViewModel constructor; get() relies on the
   * same order when it forwards its four values.
   */
  public static AddEditReviewCommentViewModel newInstance(AnalyticsInterface analyticsInterface,
      y0 savedStateHandle, ReviewsRepository reviewsRepository, DispatcherProvider dispatcherProvider) {
    return new AddEditReviewCommentViewModel(analyticsInterface, savedStateHandle, reviewsRepository, dispatcherProvider);
  }
}
