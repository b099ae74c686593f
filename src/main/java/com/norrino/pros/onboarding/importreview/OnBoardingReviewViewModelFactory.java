/*
 * Builds OnBoardingReviewViewModel instances from six dependency suppliers held in final fields.
 * create() wraps the suppliers in a new factory. get() asks each supplier once and passes the
 * results to newInstance(). newInstance() calls the view model constructor directly, so callers
 * that already hold the six objects can skip the suppliers. Nothing is cached, so each get()
 * yields a new view model.
 */
package com.norrino.pros.onboarding.importreview;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@dagger.internal.e
@v
@w
public final class OnBoardingReviewViewModelFactory implements h<OnBoardingReviewViewModel> {
  /**
   * One supplier per constructor argument, kept in constructor order; each is read only inside
   * get().
   */
  private final s<GoogleReviewRepository> importGoogleReviewsRepositoryProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<SplitRepository> splitRepositoryProvider;

  private final s<AlRepository> alRepositoryProvider;

  private final s<SpInfoManager> spInfoManagerProvider;

  private final s<ReviewsManager> reviewsManagerProvider;

  /**
   * Private, so instances come only through create(); the suppliers are stored as given, with no
   * null checks.
   */
  private OnBoardingReviewViewModelFactory(
      s<GoogleReviewRepository> importGoogleReviewsRepositoryProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SplitRepository> splitRepositoryProvider,
      s<AlRepository> alRepositoryProvider, s<SpInfoManager> spInfoManagerProvider,
      s<ReviewsManager> reviewsManagerProvider) {
    this.importGoogleReviewsRepositoryProvider = importGoogleReviewsRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.reviewsManagerProvider = reviewsManagerProvider;
  }

  @Override
  public OnBoardingReviewViewModel get() {
    // Calls the suppliers left to right in constructor order, six get() calls per view model. A
    // supplier that throws stops construction before the view model exists.
    return newInstance(importGoogleReviewsRepositoryProvider.get(), analyticsInterfaceProvider.get(), splitRepositoryProvider.get(), alRepositoryProvider.get(), spInfoManagerProvider.get(), reviewsManagerProvider.get());
  }

  public static OnBoardingReviewViewModelFactory create(
      s<GoogleReviewRepository> importGoogleReviewsRepositoryProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SplitRepository> splitRepositoryProvider,
      s<AlRepository> alRepositoryProvider, s<SpInfoManager> spInfoManagerProvider,
      s<ReviewsManager> reviewsManagerProvider) {
    return new OnBoardingReviewViewModelFactory(importGoogleReviewsRepositoryProvider, analyticsInterfaceProvider, splitRepositoryProvider, alRepositoryProvider, spInfoManagerProvider, reviewsManagerProvider);
  }

  public static OnBoardingReviewViewModel newInstance(
      GoogleReviewRepository importGoogleReviewsRepository, AnalyticsInterface analyticsInterface,
      SplitRepository splitRepository, AlRepository alRepositoryProvider,
      SpInfoManager spInfoManager, ReviewsManager reviewsManager) {
    // The argument named alRepositoryProvider is an AlRepository instance, not a supplier; its
    // fourth position must match the view model constructor.
    return new OnBoardingReviewViewModel(importGoogleReviewsRepository, analyticsInterface, splitRepository, alRepositoryProvider, spInfoManager, reviewsManager);
  }
}
