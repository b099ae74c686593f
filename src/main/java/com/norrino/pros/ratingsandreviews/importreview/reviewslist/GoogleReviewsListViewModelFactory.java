/*
 * Builds GoogleReviewsListViewModel from four s providers: repository, dispatcher provider, saved
 * state handle and analytics. create stores the providers, and get reads one value from each and
 * passes them to newInstance, which calls the constructor with the same argument order.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class GoogleReviewsListViewModelFactory implements dagger.internal.h<GoogleReviewsListViewModel> {
    private final s<GoogleReviewRepository> repositoryProvider;

    private final s<DispatcherProvider> dispatcherProvider;

    /**
     * Its value is the third constructor argument, and get reads it fresh on every call.
     */
    private final s<y0> savedStateHandleProvider;

    private final s<AnalyticsInterface> analyticsInterfaceProvider;

    /**
     * Private, so factories come only from create.
     */
    private GoogleReviewsListViewModelFactory(s<GoogleReviewRepository> repositoryProvider,
            s<DispatcherProvider> dispatcherProvider,
            s<y0> savedStateHandleProvider,
            s<AnalyticsInterface> analyticsInterfaceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    }

    @Override
    public GoogleReviewsListViewModel get() {
        // Queries all four providers on every call in constructor order and returns a new view
        // model each time; nothing is cached here.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get(), analyticsInterfaceProvider.get());
    }

    /**
     * Stores the providers without calling them, so no value is read until get.
     */
    public static GoogleReviewsListViewModelFactory create(
            s<GoogleReviewRepository> repositoryProvider,
            s<DispatcherProvider> dispatcherProvider,
            s<y0> savedStateHandleProvider,
            s<AnalyticsInterface> analyticsInterfaceProvider) {
        return new GoogleReviewsListViewModelFactory(repositoryProvider, dispatcherProvider, savedStateHandleProvider, analyticsInterfaceProvider);
    }

    /**
     * Takes ready values instead of providers; get delegates here, so both paths construct the
     * view model identically.
     */
    public static GoogleReviewsListViewModel newInstance(GoogleReviewRepository repository,
            DispatcherProvider dispatcherProvider, y0 savedStateHandle,
            AnalyticsInterface analyticsInterface) {
        return new GoogleReviewsListViewModel(repository, dispatcherProvider, savedStateHandle, analyticsInterface);
    }
}
