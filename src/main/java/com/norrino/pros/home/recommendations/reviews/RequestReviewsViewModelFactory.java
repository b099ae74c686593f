/*
 * Builds RequestReviewsViewModel instances from eight providers. create only stores the providers
 * and calls none of them. Each get call then pulls one value from every provider, in a fixed
 * order, and passes them to newInstance, which invokes the view model constructor. newInstance can
 * also be called directly when all dependencies are already available. The parameter order of
 * create, the private constructor and newInstance must match the view model constructor:
 * repository, saved state handle, reviews manager, analytics, resources, dispatchers,
 * SpInfoManager, then highlighter.
 */
package com.norrino.pros.home.recommendations.reviews;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.recommendations.RecommendationsReviewsRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class RequestReviewsViewModelFactory
        implements Factory<RequestReviewsViewModel> {
    /**
     * Fields hold providers rather than values, so dependencies are resolved on each get and not
     * when the factory is built.
     */
    private final Provider<ReviewsManager> reviewsManagerProvider;
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<SpInfoManager> spInfoManagerProvider;
    /**
     * Supplies the PlaceholderHighlighter passed as the view model's last constructor argument.
     */
    private final Provider<PlaceholderHighlighter> styleUtilProvider;

    /**
     * Declared after the other providers but passed first to the constructor and to newInstance,
     * so field order does not reflect argument order.
     */
    private final Provider<RecommendationsReviewsRepository> reviewsRepositoryProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Private, so instances come only from create.
     */
    private RequestReviewsViewModelFactory(
            Provider<RecommendationsReviewsRepository> reviewsRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<ReviewsManager> reviewsManagerProvider,
            Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<SpInfoManager> spInfoManagerProvider,
            Provider<PlaceholderHighlighter> styleUtilProvider) {
        this.reviewsRepositoryProvider = reviewsRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.reviewsManagerProvider = reviewsManagerProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
        this.styleUtilProvider = styleUtilProvider;
    }

    /**
     * Every parameter has a distinct type, so passing providers in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public static RequestReviewsViewModelFactory create(
            Provider<RecommendationsReviewsRepository> reviewsRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<ReviewsManager> reviewsManagerProvider,
            Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<SpInfoManager> spInfoManagerProvider,
            Provider<PlaceholderHighlighter> styleUtilProvider) {
        return new RequestReviewsViewModelFactory(reviewsRepositoryProvider, savedStateHandleProvider, reviewsManagerProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider, spInfoManagerProvider, styleUtilProvider);
    }

    /**
     * A thin static wrapper around the constructor. It adds no checks, so any null argument
     * reaches the view model unchanged.
     */
    public static RequestReviewsViewModel newInstance(RecommendationsReviewsRepository rep,
            SavedStateHandle handle,
            ReviewsManager manager,
            AnalyticsInterface ai,
            ResourceProvider rp,
            DispatcherProvider dp,
            SpInfoManager spinfo,
            PlaceholderHighlighter placeholderHighlighter) {
        return new RequestReviewsViewModel(rep,
                handle,
                manager,
                ai,
                rp,
                dp,
                spinfo,
                placeholderHighlighter);
    }

    /**
     * Calls all eight providers on every invocation. Whether two view models share a dependency
     * therefore depends only on how each provider is scoped.
     */
    @Override
    public RequestReviewsViewModel get() {
        return newInstance(reviewsRepositoryProvider.get(), savedStateHandleProvider.get(), reviewsManagerProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get(), spInfoManagerProvider.get(), styleUtilProvider.get());
    }
}
