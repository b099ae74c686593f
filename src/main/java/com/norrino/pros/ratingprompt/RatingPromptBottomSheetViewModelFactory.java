/*
 * Builds RatingPromptBottomSheetViewModel instances for Dagger from four providers of its
 * dependencies. create stores the providers, and get resolves one value from each and hands them
 * to newInstance. newInstance calls the constructor, so it can also build the ViewModel from
 * values already in hand.
 */
package com.norrino.pros.ratingprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingPromptBottomSheetViewModelFactory implements Factory<RatingPromptBottomSheetViewModel> {
  /**
   * The providers are held unresolved until get runs; the factory itself only stores them.
   */
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<RateThisAppRepository> rateThisAppRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private RatingPromptBottomSheetViewModelFactory(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.rateThisAppRepositoryProvider = rateThisAppRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RatingPromptBottomSheetViewModel get() {
    // Calls each provider once per get, in the order spInfoRepository, analytics, rateThisApp,
    // dispatcher, and returns a fresh ViewModel every time.
    return newInstance(spInfoRepositoryProvider.get(), analyticsInterfaceProvider.get(), rateThisAppRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static RatingPromptBottomSheetViewModelFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RatingPromptBottomSheetViewModelFactory(spInfoRepositoryProvider, analyticsInterfaceProvider, rateThisAppRepositoryProvider, dispatcherProvider);
  }

  /**
   * Forwards its four arguments in order to the constructor without checks, so null arguments
   * reach the ViewModel unchanged.
   */
  public static RatingPromptBottomSheetViewModel newInstance(SpInfoRepository spInfoRepository,
      AnalyticsInterface analyticsInterface, RateThisAppRepository rateThisAppRepository,
      DispatcherProvider dispatcherProvider) {
    return new RatingPromptBottomSheetViewModel(spInfoRepository, analyticsInterface, rateThisAppRepository, dispatcherProvider);
  }
}
