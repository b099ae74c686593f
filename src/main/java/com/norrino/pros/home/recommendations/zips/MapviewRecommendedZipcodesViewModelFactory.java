/*
 * Builds MapviewRecommendedZipcodesViewModel instances for the dependency graph from four
 * providers. The graph calls create once with the providers. After that, each get() pulls a
 * current value from every provider and passes them through newInstance to the view model
 * constructor. The providers are held for the factory's lifetime and nothing is cached, so every
 * get() returns a new view model. newInstance can also be called directly with objects that are
 * already resolved, bypassing the providers.
 */
package com.norrino.pros.home.recommendations.zips;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase;
import com.norrino.pros.utilities.di.ResourceProvider;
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
public final class MapviewRecommendedZipcodesViewModelFactory implements Factory<MapviewRecommendedZipcodesViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private so that instances come only through create, which passes the four providers in the
   * same order as the fields.
   */
  private MapviewRecommendedZipcodesViewModelFactory(
      Provider<ResourceProvider> resourceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.recommendedZipsUseCaseProvider = recommendedZipsUseCaseProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public MapviewRecommendedZipcodesViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in constructor order. A
    // provider that throws stops construction before the later ones are called.
    return newInstance(resourceProvider.get(), savedStateHandleProvider.get(), recommendedZipsUseCaseProvider.get(), analyticsInterfaceProvider.get());
  }

  public static MapviewRecommendedZipcodesViewModelFactory create(
      Provider<ResourceProvider> resourceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new MapviewRecommendedZipcodesViewModelFactory(resourceProvider, savedStateHandleProvider, recommendedZipsUseCaseProvider, analyticsInterfaceProvider);
  }

  public static MapviewRecommendedZipcodesViewModel newInstance(ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle, RecommendedZipsUseCase recommendedZipsUseCase,
      AnalyticsInterface analyticsInterface) {
    // Argument order must match the view model constructor's four parameters, which take the same
    // types in the same order as the providers.
    return new MapviewRecommendedZipcodesViewModel(resourceProvider, savedStateHandle, recommendedZipsUseCase, analyticsInterface);
  }
}
