/*
 * Builds ImportGoogleReviewsSuccessViewModel from two s providers: create stores them, and get
 * asks each for a value and hands both to newInstance, which calls the constructor.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class ImportGoogleReviewsSuccessViewModelFactory implements dagger.internal.h<ImportGoogleReviewsSuccessViewModel> {
  private final s<SpInfoManager> spInfoManagerProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so instances come only from create.
   */
  private ImportGoogleReviewsSuccessViewModelFactory(
      s<SpInfoManager> spInfoManagerProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ImportGoogleReviewsSuccessViewModel get() {
    // Providers are queried on every call, SpInfoManager first, and each call returns a new view
    // model; whether the arguments are shared depends on the providers.
    return newInstance(spInfoManagerProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ImportGoogleReviewsSuccessViewModelFactory create(
      s<SpInfoManager> spInfoManagerProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ImportGoogleReviewsSuccessViewModelFactory(spInfoManagerProvider, analyticsInterfaceProvider);
  }

  /**
   * Takes ready values and skips the providers; get delegates here, so both paths build the view
   * model the same way.
   */
  public static ImportGoogleReviewsSuccessViewModel newInstance(SpInfoManager spInfoManager,
      AnalyticsInterface analyticsInterface) {
    return new ImportGoogleReviewsSuccessViewModel(spInfoManager, analyticsInterface);
  }
}
