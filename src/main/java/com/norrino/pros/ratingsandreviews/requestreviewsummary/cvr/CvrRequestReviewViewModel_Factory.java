/*
 * Builds CvrRequestReviewViewModel instances from five providers, one per constructor dependency.
 * create wraps the providers, and get pulls a value from each provider on every call and passes
 * them to newInstance, which hands them straight to the view model constructor. Nothing is cached
 * here, so whether dependencies are shared across view models depends only on how each provider is
 * scoped.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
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
public final class CvrRequestReviewViewModel_Factory implements Factory<CvrRequestReviewViewModel> {
    /**
     * Providers rather than values are stored, so no dependency is resolved until get is called.
     */
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ReviewsManager> reviewsManagerProvider;
    private final Provider<SpInfoManager> spInfoManagerProvider;

    private CvrRequestReviewViewModel_Factory(Provider<ReviewsManager> reviewsManagerProvider2, Provider<DispatcherProvider> dispatcherProvider2, Provider<ResourceProvider> resourceProvider2, Provider<AnalyticsInterface> analyticsInterfaceProvider2, Provider<SpInfoManager> spInfoManagerProvider2) {
        this.reviewsManagerProvider = reviewsManagerProvider2;
        this.dispatcherProvider = dispatcherProvider2;
        this.resourceProvider = resourceProvider2;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider2;
        this.spInfoManagerProvider = spInfoManagerProvider2;
    }

    public static CvrRequestReviewViewModel_Factory create(Provider<ReviewsManager> reviewsManagerProvider2, Provider<DispatcherProvider> dispatcherProvider2, Provider<ResourceProvider> resourceProvider2, Provider<AnalyticsInterface> analyticsInterfaceProvider2, Provider<SpInfoManager> spInfoManagerProvider2) {
        return new CvrRequestReviewViewModel_Factory(reviewsManagerProvider2, dispatcherProvider2, resourceProvider2, analyticsInterfaceProvider2, spInfoManagerProvider2);
    }

    /**
     * Builds the view model directly from ready values; the argument order must match the view
     * model constructor: reviews manager, dispatcher, resources, analytics, then sp info manager.
     */
    public static CvrRequestReviewViewModel newInstance(ReviewsManager reviewsManager, DispatcherProvider dispatcherProvider2, ResourceProvider resourceProvider2, AnalyticsInterface analyticsInterface, SpInfoManager spInfoManager) {
        return new CvrRequestReviewViewModel(reviewsManager, dispatcherProvider2, resourceProvider2, analyticsInterface, spInfoManager);
    }

    @Override
    public CvrRequestReviewViewModel get() {
        // Providers are queried left to right, so one that throws stops construction before the
        // view model exists; two get calls yield two distinct view models.
        return newInstance(this.reviewsManagerProvider.get(), this.dispatcherProvider.get(), this.resourceProvider.get(), this.analyticsInterfaceProvider.get(), this.spInfoManagerProvider.get());
    }
}
