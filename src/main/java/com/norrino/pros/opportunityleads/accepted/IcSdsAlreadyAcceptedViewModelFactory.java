/*
 * Constructs IcSdsAlreadyAcceptedViewModel from six dependencies: SavedStateHandle, analytics,
 * LeadDetailsManager, DispatcherProvider, ResourceProvider and SplitRepository. create stores one
 * provider per dependency. get asks each provider for a value and passes the values to
 * newInstance, which calls the constructor. The scope metadata is empty, so this factory builds a
 * new view model on every get, and how long each one lives is left to Hilt's view-model machinery.
 */
package com.norrino.pros.opportunityleads.accepted;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IcSdsAlreadyAcceptedViewModelFactory implements Factory<IcSdsAlreadyAcceptedViewModel> {
    /**
     * Fields are alphabetical. The constructor, create and get orders are the ones that have to
     * match.
     */
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<LeadDetailsManager> leadDetailsManagerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<SplitRepository> splitRepositoryProvider;

    /**
     * All six parameter types differ, so passing them in the wrong order fails to compile.
     */
    private IcSdsAlreadyAcceptedViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider, Provider<SplitRepository> splitRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.leadDetailsManagerProvider = leadDetailsManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.resourceProvider = resourceProvider;
        this.splitRepositoryProvider = splitRepositoryProvider;
    }

    public static IcSdsAlreadyAcceptedViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider, Provider<SplitRepository> splitRepositoryProvider) {
        return new IcSdsAlreadyAcceptedViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, leadDetailsManagerProvider, dispatcherProvider, resourceProvider, splitRepositoryProvider);
    }

    /**
     * Static so a view model can be built from explicit values without any providers.
     */
    public static IcSdsAlreadyAcceptedViewModel newInstance(SavedStateHandle savedStateHandle, AnalyticsInterface analyticsInterface, LeadDetailsManager leadDetailsManager, DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider, SplitRepository splitRepository) {
        return new IcSdsAlreadyAcceptedViewModel(savedStateHandle, analyticsInterface, leadDetailsManager, dispatcherProvider, resourceProvider, splitRepository);
    }

    @Override
    public IcSdsAlreadyAcceptedViewModel get() {
        // Providers are read in constructor order. If any get throws, the remaining providers are
        // skipped and no view model is created.
        return newInstance(this.savedStateHandleProvider.get(), this.analyticsInterfaceProvider.get(), this.leadDetailsManagerProvider.get(), this.dispatcherProvider.get(), this.resourceProvider.get(), this.splitRepositoryProvider.get());
    }
}
