/*
 * Builds RecommendationsViewModel objects for dependency injection. create stores five providers;
 * get resolves each in parameter order and passes the values to newInstance, which calls the view
 * model constructor. Unlike the repository factories, no scope is recorded for this binding, so a
 * new view model comes from each get. The Hilt module binds the view model into the view model
 * map, and Hilt's default factory, installed by BaseRecommendationsFragment, is what ends up
 * asking for one.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsDisplayRule;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class RecommendationsViewModelFactory implements Factory<RecommendationsViewModel> {
  /**
   * Resolving this may build a whole RecommendationsRepository with its thirteen dependencies
   * unless that binding hands back a held instance.
   */
  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * The zips repository is passed here and also inside RecommendationsRepository; both are the
   * same object only if its binding is scoped.
   */
  private final Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider;

  private final Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider;

  /**
   * Holds the RecommendedZipsDisplayRule, named recommendationDisplayRule throughout this factory.
   */
  private final Provider<RecommendedZipsDisplayRule> recommendationDisplayRuleProvider;

  /**
   * Private, so instances come only from create.
   */
  private RecommendationsViewModelFactory(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
      Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider,
      Provider<RecommendedZipsDisplayRule> recommendationDisplayRuleProvider) {
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.recommendedZipsRepositoryProvider = recommendedZipsRepositoryProvider;
    this.recommendedZipsUseCaseProvider = recommendedZipsUseCaseProvider;
    this.recommendationDisplayRuleProvider = recommendationDisplayRuleProvider;
  }

  @Override
  public RecommendationsViewModel get() {
    // Five gets in parameter order; a provider that throws stops the call before the view model is
    // constructed.
    return newInstance(recommendationsRepositoryProvider.get(), analyticsInterfaceProvider.get(), recommendedZipsRepositoryProvider.get(), recommendedZipsUseCaseProvider.get(), recommendationDisplayRuleProvider.get());
  }

  public static RecommendationsViewModelFactory create(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
      Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider,
      Provider<RecommendedZipsDisplayRule> recommendationDisplayRuleProvider) {
    return new RecommendationsViewModelFactory(recommendationsRepositoryProvider, analyticsInterfaceProvider, recommendedZipsRepositoryProvider, recommendedZipsUseCaseProvider, recommendationDisplayRuleProvider);
  }

  /**
   * Static, so code holding the five dependencies, such as a test, can build the view model
   * without a factory instance.
   */
  public static RecommendationsViewModel newInstance(
      RecommendationsRepository recommendationsRepository,
      AnalyticsInterface analyticsInterface, RecommendedZipsRepository recommendedZipsRepository,
      RecommendedZipsUseCase recommendedZipsUseCase,
      RecommendedZipsDisplayRule recommendationDisplayRule) {
    return new RecommendationsViewModel(recommendationsRepository, analyticsInterface, recommendedZipsRepository, recommendedZipsUseCase, recommendationDisplayRule);
  }
}
