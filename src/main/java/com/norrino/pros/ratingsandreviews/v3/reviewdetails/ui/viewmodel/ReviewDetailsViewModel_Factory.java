/*
 * Builds ReviewDetailsViewModel from five providers: saved state, dispatchers, a date formatter,
 * resources and analytics. Callers get a factory from create, since the constructor is private.
 * Each call to get then pulls a value from every provider and passes them to newInstance.
 * newInstance can also be called directly with ready values and no providers.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReviewDetailsViewModel_Factory implements Factory<ReviewDetailsViewModel> {
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    /**
     * This provider supplies the DateFormatter argument of the view model.
     */
    private final Provider<DateFormatter> dateUtilityProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private ReviewDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<DateFormatter> dateUtilityProvider, Provider<ResourceProvider> resourceProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.dateUtilityProvider = dateUtilityProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    }

    @Override
    public ReviewDetailsViewModel get() {
        // Every call fetches a value from each of the five providers, in the order the view-model
        // constructor expects, and returns a new view model.
        return newInstance(this.savedStateHandleProvider.get(), this.dispatcherProvider.get(), this.dateUtilityProvider.get(), this.resourceProvider.get(), this.analyticsInterfaceProvider.get());
    }

    public static ReviewDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<DateFormatter> dateUtilityProvider, Provider<ResourceProvider> resourceProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider) {
        return new ReviewDetailsViewModel_Factory(savedStateHandleProvider, dispatcherProvider, dateUtilityProvider, resourceProvider, analyticsInterfaceProvider);
    }

    public static ReviewDetailsViewModel newInstance(SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, DateFormatter dateFormatter, ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface) {
        // Arguments are passed in the same order as the view-model constructor declares them;
        // changing that constructor means changing this call and create.
        return new ReviewDetailsViewModel(savedStateHandle, dispatcherProvider, dateFormatter, resourceProvider, analyticsInterface);
    }
}
