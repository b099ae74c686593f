/*
 * Builds HomeRecommendationsViewModel from nine dependency providers, among them the cards
 * evaluator built by HomeRecommendationsCardsEvaluatorFactory. create only stores the providers.
 * get resolves all nine in constructor order and passes them to newInstance, which invokes the
 * view model constructor. No scope is recorded, and this code creates a fresh view model on every
 * get.
 */
package com.norrino.pros.home.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase;
import com.norrino.pros.recommendations.RecommendationsRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetManager;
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
public final class HomeRecommendationsViewModelFactory implements Factory<HomeRecommendationsViewModel> {
    /**
     * Each provider field is queried only inside get, so constructing the factory creates no
     * dependency; a failing provider surfaces at the first get.
     */
    private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<SpInfoManager> spInfoManagerProvider;

    /**
     * Supplies the evaluator. Whether calls return one shared evaluator depends on how this
     * provider was built, since HomeRecommendationsCardsEvaluatorFactory itself creates a new one
     * per get.
     */
    private final Provider<HomeRecommendationsCardsEvaluator> homeRecommendationsCardsEvaluatorProvider;

    private final Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider;

    private final Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider;

    private final Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Private, reached only through create; it keeps the nine providers as given and checks none
     * of them.
     */
    private HomeRecommendationsViewModelFactory(
            Provider<RecommendationsRepository> recommendationsRepositoryProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<SpInfoManager> spInfoManagerProvider,
            Provider<HomeRecommendationsCardsEvaluator> homeRecommendationsCardsEvaluatorProvider,
            Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
            Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider,
            Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.resourceProvider = resourceProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
        this.homeRecommendationsCardsEvaluatorProvider = homeRecommendationsCardsEvaluatorProvider;
        this.recommendedZipsRepositoryProvider = recommendedZipsRepositoryProvider;
        this.recommendedZipsUseCaseProvider = recommendedZipsUseCaseProvider;
        this.subscriptionBudgetManagerProvider = subscriptionBudgetManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public HomeRecommendationsViewModel get() {
        return newInstance(recommendationsRepositoryProvider.get(),
                analyticsInterfaceProvider.get(), resourceProvider.get(),
                spInfoManagerProvider.get(),
                homeRecommendationsCardsEvaluatorProvider.get(),
                recommendedZipsRepositoryProvider.get(),
                recommendedZipsUseCaseProvider.get(),
                subscriptionBudgetManagerProvider.get(),
                dispatcherProvider.get());
    }

    /**
     * Wiring entry point; the returned factory defers every dependency lookup to get.
     */
    public static HomeRecommendationsViewModelFactory create(
            Provider<RecommendationsRepository> recommendationsRepositoryProvider,
            Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<SpInfoManager> spInfoManagerProvider,
            Provider<HomeRecommendationsCardsEvaluator> homeRecommendationsCardsEvaluatorProvider,
            Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
            Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider,
            Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new HomeRecommendationsViewModelFactory(recommendationsRepositoryProvider,
                analyticsInterfaceProvider, resourceProvider, spInfoManagerProvider,
                homeRecommendationsCardsEvaluatorProvider, recommendedZipsRepositoryProvider,
                recommendedZipsUseCaseProvider, subscriptionBudgetManagerProvider,
                dispatcherProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies. The parameter order mirrors the
     * view model constructor, so adding a dependency means extending this method, get, create and
     * the constructor above together.
     */
    public static HomeRecommendationsViewModel newInstance(
            RecommendationsRepository recommendationsRepository,
            AnalyticsInterface analyticsInterface,
            ResourceProvider resourceProvider,
            SpInfoManager spInfoManager,
            HomeRecommendationsCardsEvaluator homeRecommendationsCardsEvaluator,
            RecommendedZipsRepository recommendedZipsRepository,
            RecommendedZipsUseCase recommendedZipsUseCase,
            SubscriptionBudgetManager subscriptionBudgetManager,
            DispatcherProvider dispatcherProvider) {
        return new HomeRecommendationsViewModel(recommendationsRepository,
                analyticsInterface,
                resourceProvider,
                spInfoManager,
                homeRecommendationsCardsEvaluator,
                recommendedZipsRepository,
                recommendedZipsUseCase,
                subscriptionBudgetManager,
                dispatcherProvider);
    }
}
