/*
 * Constructs HomeRecommendationsCardsEvaluator from three providers. create only stores the
 * providers; get resolves all three and passes them to newInstance, which calls the evaluator
 * constructor. The Singleton scope recorded on the class is not applied in this code. get itself
 * builds a new evaluator on every call, so any sharing is left to whatever holds this factory.
 */
package com.norrino.pros.home.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HomeRecommendationsCardsEvaluatorFactory implements Factory<HomeRecommendationsCardsEvaluator> {
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;

    /**
     * Supplies the PreferenceStore that becomes the evaluator's second constructor argument.
     */
    private final Provider<PreferenceStore> dataStoreInterfaceProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private HomeRecommendationsCardsEvaluatorFactory(Provider<SpInfoRepository> spInfoRepositoryProvider,
                                                    Provider<PreferenceStore> dataStoreInterfaceProvider,
                                                    Provider<DispatcherProvider> dispatcherProvider) {
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public HomeRecommendationsCardsEvaluator get() {
        // Resolution follows newInstance's parameter order: repository, preference store,
        // dispatcher.
        return newInstance(spInfoRepositoryProvider.get(), dataStoreInterfaceProvider.get(), dispatcherProvider.get());
    }

    public static HomeRecommendationsCardsEvaluatorFactory create(
            Provider<SpInfoRepository> spInfoRepositoryProvider,
            Provider<PreferenceStore> dataStoreInterfaceProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new HomeRecommendationsCardsEvaluatorFactory(spInfoRepositoryProvider, dataStoreInterfaceProvider, dispatcherProvider);
    }

    /**
     * Direct construction path for callers that already hold the three dependencies; it adds no
     * scoping.
     */
    public static HomeRecommendationsCardsEvaluator newInstance(SpInfoRepository spInfoRepository,
                                                                PreferenceStore dataStoreInterface, DispatcherProvider dispatcherProvider) {
        return new HomeRecommendationsCardsEvaluator(spInfoRepository, dataStoreInterface, dispatcherProvider);
    }
}
