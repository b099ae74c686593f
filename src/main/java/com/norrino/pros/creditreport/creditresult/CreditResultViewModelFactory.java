/*
 * Builds CreditResultViewModel instances for Dagger from eight dependency providers. create stores
 * the providers once. Each get call pulls a value from every provider and hands them, in
 * constructor order, to newInstance, which calls the view-model constructor directly. Nothing is
 * cached here, so every get yields a new view model; any sharing of dependencies depends on what
 * the providers themselves return.
 */
package com.norrino.pros.creditreport.creditresult;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditResultViewModelFactory implements Factory<CreditResultViewModel> {
    /**
     * Providers are held unresolved so that each dependency is fetched when get runs, not when the
     * factory is built.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<LeadDetailsManager> leadDetailsManagerProvider;
    private final Provider<AnalyticsInterface> segmentAnalyticsInterfaceProvider;
    private final Provider<SplitRepository> splitRepositoryProvider;
    private final Provider<SpLeadDAO> spLeadDaoProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;

    /**
     * Private so that instances come through create; the parameter order matches the fields and
     * must match the call in create.
     */
    private CreditResultViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<AnalyticsInterface> segmentAnalyticsInterfaceProvider, Provider<SplitRepository> splitRepositoryProvider, Provider<SpLeadDAO> spLeadDaoProvider, Provider<SpInfoRepository> spInfoRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.leadDetailsManagerProvider = leadDetailsManagerProvider;
        this.segmentAnalyticsInterfaceProvider = segmentAnalyticsInterfaceProvider;
        this.splitRepositoryProvider = splitRepositoryProvider;
        this.spLeadDaoProvider = spLeadDaoProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    }

    /**
     * Static entry point that stores the given providers as they are; it resolves none of them.
     */
    public static CreditResultViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<AnalyticsInterface> segmentAnalyticsInterfaceProvider, Provider<SplitRepository> splitRepositoryProvider, Provider<SpLeadDAO> spLeadDaoProvider, Provider<SpInfoRepository> spInfoRepositoryProvider) {
        return new CreditResultViewModelFactory(savedStateHandleProvider, resourceProvider, dispatcherProvider, leadDetailsManagerProvider, segmentAnalyticsInterfaceProvider, splitRepositoryProvider, spLeadDaoProvider, spInfoRepositoryProvider);
    }

    /**
     * Usable without providers, for example by handing in plain objects; the parameter order
     * mirrors the CreditResultViewModel constructor, so adding a dependency means changing this
     * signature, the fields, create and get together.
     */
    public static CreditResultViewModel newInstance(SavedStateHandle savedStateHandle, ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider, LeadDetailsManager leadDetailsManager, AnalyticsInterface segmentAnalyticsInterface, SplitRepository splitRepository, SpLeadDAO spLeadDao, SpInfoRepository spInfoRepository) {
        return new CreditResultViewModel(savedStateHandle, resourceProvider, dispatcherProvider, leadDetailsManager, segmentAnalyticsInterface, splitRepository, spLeadDao, spInfoRepository);
    }

    @Override
    public CreditResultViewModel get() {
        // Each provider's get is called exactly once per view model, left to right in the listed
        // order; if any provider throws, construction stops and no view model is returned.
        return newInstance(this.savedStateHandleProvider.get(), this.resourceProvider.get(), this.dispatcherProvider.get(), this.leadDetailsManagerProvider.get(), this.segmentAnalyticsInterfaceProvider.get(), this.splitRepositoryProvider.get(), this.spLeadDaoProvider.get(), this.spInfoRepositoryProvider.get());
    }
}
