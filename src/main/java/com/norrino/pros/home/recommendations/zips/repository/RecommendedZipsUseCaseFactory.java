/*
 * Builds RecommendedZipsUseCase from a display rule, a repository and a DispatcherProvider, each
 * supplied through a provider that create stores. Every get() resolves the three providers and
 * calls newInstance, so the use case receives whatever rule and repository the graph hands out at
 * that moment. The Singleton scope metadata is only recorded here; the factory itself creates a
 * new use case on each call.
 */
package com.norrino.pros.home.recommendations.zips.repository;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendedZipsUseCaseFactory implements Factory<RecommendedZipsUseCase> {
  private final Provider<RecommendedZipsDisplayRule> recommendedZipsDisplayRuleProvider;

  private final Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private RecommendedZipsUseCaseFactory(
      Provider<RecommendedZipsDisplayRule> recommendedZipsDisplayRuleProvider,
      Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.recommendedZipsDisplayRuleProvider = recommendedZipsDisplayRuleProvider;
    this.recommendedZipsRepositoryProvider = recommendedZipsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecommendedZipsUseCase get() {
    // The display rule is resolved first, then the repository, then the dispatcher provider; a
    // failure in an earlier provider skips the later ones.
    return newInstance(recommendedZipsDisplayRuleProvider.get(), recommendedZipsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static RecommendedZipsUseCaseFactory create(
      Provider<RecommendedZipsDisplayRule> recommendedZipsDisplayRuleProvider,
      Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RecommendedZipsUseCaseFactory(recommendedZipsDisplayRuleProvider, recommendedZipsRepositoryProvider, dispatcherProvider);
  }

  public static RecommendedZipsUseCase newInstance(
      RecommendedZipsDisplayRule recommendedZipsDisplayRule,
      RecommendedZipsRepository recommendedZipsRepository, DispatcherProvider dispatcherProvider) {
    // Arguments reach the constructor in the same order that newInstance receives them.
    return new RecommendedZipsUseCase(recommendedZipsDisplayRule, recommendedZipsRepository, dispatcherProvider);
  }
}
