/*
 * Creates FindAccountConfirmationViewModel for Dagger from four providers: saved state, an HTML
 * converter, resources and analytics. create only stores the providers. Each get call pulls a
 * fresh value from every provider and passes the values to newInstance, which calls the
 * constructor. Callers that already hold the four values can call newInstance directly.
 */
package com.norrino.pros.findaccount.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.HtmlConverter;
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
public final class FindAccountConfirmationViewModelFactory implements Factory<FindAccountConfirmationViewModel> {
    /**
     * Each provider is queried on every get call, so whether the same value comes back each time
     * depends on the provider, not on this factory.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<HtmlConverter<? extends CharSequence>> htmlParserProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

    /**
     * Private, so instances come only from create.
     */
    private FindAccountConfirmationViewModelFactory(final Provider<SavedStateHandle> savedStateHandleProvider, final Provider<HtmlConverter<? extends CharSequence>> htmlParserProvider, final Provider<ResourceProvider> resourceProvider, final Provider<AnalyticsInterface> analyticsInterfaceProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.htmlParserProvider = htmlParserProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    }

    public static FindAccountConfirmationViewModelFactory create(final Provider<SavedStateHandle> savedStateHandleProvider, final Provider<HtmlConverter<? extends CharSequence>> htmlParserProvider, final Provider<ResourceProvider> resourceProvider, final Provider<AnalyticsInterface> analyticsInterfaceProvider) {
        return new FindAccountConfirmationViewModelFactory(savedStateHandleProvider, htmlParserProvider, resourceProvider, analyticsInterfaceProvider);
    }

    /**
     * Argument order matches the view model constructor, which takes them in the same order.
     */
    public static FindAccountConfirmationViewModel newInstance(final SavedStateHandle savedStateHandle, final HtmlConverter<? extends CharSequence> htmlParser, final ResourceProvider resourceProvider, final AnalyticsInterface analyticsInterface) {
        return new FindAccountConfirmationViewModel(savedStateHandle, htmlParser, resourceProvider, analyticsInterface);
    }

    @Override
    public FindAccountConfirmationViewModel get() {
        // Asks each provider in constructor-argument order and builds a new view model on each
        // call; a provider that throws aborts the whole construction.
        return newInstance(this.savedStateHandleProvider.get(), this.htmlParserProvider.get(), this.resourceProvider.get(), this.analyticsInterfaceProvider.get());
    }
}
