/*
 * Builds EmailComposeViewModel instances for Dagger. create stores six providers. Each get call
 * reads one value from each provider, in constructor order, and passes them to newInstance, which
 * calls the ViewModel constructor directly. No instance is kept between calls, so every get
 * returns a new ViewModel. newInstance can also be called with values already in hand, skipping
 * the providers.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;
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
public final class EmailComposeViewModelFactory implements Factory<EmailComposeViewModel> {
    /**
     * Read on every get call, like the other five providers; nothing is cached.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    private final Provider<LeadDetailsManager> leadDetailsManagerProvider;
    /**
     * Supplies the PreferenceStore that goes in as the constructor's fourth argument.
     */
    private final Provider<PreferenceStore> dataStoreInterfaceProvider;
    private final Provider<DateFormatter> dateUtilityProvider;
    /**
     * Its value is passed last, matching the constructor's final parameter.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    private EmailComposeViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
                                     Provider<AnalyticsInterface> analyticsInterfaceProvider,
                                     Provider<LeadDetailsManager> leadDetailsManagerProvider,
                                     Provider<PreferenceStore> dataStoreInterfaceProvider,
                                     Provider<DateFormatter> dateUtilityProvider,
                                     Provider<DispatcherProvider> dispatcherProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.leadDetailsManagerProvider = leadDetailsManagerProvider;
        this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
        this.dateUtilityProvider = dateUtilityProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * The only way to build a factory, because the constructor is private; the providers are
     * stored as given, with no null checks.
     */
    public static EmailComposeViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
                                                  Provider<AnalyticsInterface> analyticsInterfaceProvider,
                                                  Provider<LeadDetailsManager> leadDetailsManagerProvider,
                                                  Provider<PreferenceStore> dataStoreInterfaceProvider,
                                                  Provider<DateFormatter> dateUtilityProvider,
                                                  Provider<DispatcherProvider> dispatcherProvider) {
        return new EmailComposeViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider,
                leadDetailsManagerProvider, dataStoreInterfaceProvider, dateUtilityProvider, dispatcherProvider);
    }

    /**
     * Takes ready values instead of providers and passes them to the constructor in the same
     * order.
     */
    public static EmailComposeViewModel newInstance(SavedStateHandle savedStateHandle,
                                                    AnalyticsInterface analyticsInterface,
                                                    LeadDetailsManager leadDetailsManager,
                                                    PreferenceStore dataStoreInterface,
                                                    DateFormatter dateUtility,
                                                    DispatcherProvider dispatcherProvider) {
        return new EmailComposeViewModel(savedStateHandle, analyticsInterface, leadDetailsManager,
                dataStoreInterface, dateUtility, dispatcherProvider);
    }

    @Override
    public EmailComposeViewModel get() {
        // The six providers are read left to right, savedStateHandleProvider first and
        // dispatcherProvider last; if one throws, the later ones are not read.
        return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(),
                leadDetailsManagerProvider.get(), dataStoreInterfaceProvider.get(),
                dateUtilityProvider.get(), dispatcherProvider.get());
    }
}
