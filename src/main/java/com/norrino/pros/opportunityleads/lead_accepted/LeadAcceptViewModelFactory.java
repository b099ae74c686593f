/*
 * Builds OpportunityLeadAcceptViewModel instances for Dagger from twelve dependency providers.
 * create wraps the providers in a factory. Each get() call resolves eleven of them and passes
 * those values to newInstance, together with the permission manager provider itself, and
 * newInstance runs the ViewModel constructor. Because resolution happens inside get(), every call
 * yields a new ViewModel. Whether its dependencies are shared or new depends only on how each
 * provider is scoped. newInstance can also be called directly with ready values, which skips the
 * providers.
 */
package com.norrino.pros.opportunityleads.lead_accepted;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.LeadCaller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that builds {@link OpportunityLeadAcceptViewModel} from providers of its
 * dependencies. The user permission manager is handed over as a provider.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LeadAcceptViewModelFactory implements Factory<com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel> {
    /**
     * Every field is a provider that stays unresolved until get(), so building the factory touches
     * none of the dependencies. The saved-state handle in particular is fetched once per ViewModel
     * rather than once per factory.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<com.norrino.sharedcomponents.analytics.AnalyticsInterface> analyticsInterfaceProvider;

    private final Provider<com.norrino.pros.leads.manager.details.LeadDetailsManager> leadDetailsManagerProvider;

    private final Provider<com.norrino.pros.utilities.di.ResourceProvider> resourceProvider;

    private final Provider<com.norrino.pros.spinfomanager.SpInfoManager> spInfoManagerProvider;

    private final Provider<com.norrino.library.utils.DispatcherProvider> dispatcherProvider;

    private final Provider<com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo> connectedNumbersRepoProvider;

    private final Provider<LeadCaller> leadCallerProvider;

    private final Provider<com.norrino.library.utils.SchedulerProvider> schedulerProvider;

    private final Provider<com.norrino.pros.opportunityleads.manager.ZipPromptRepository> zipPromptRepositoryProvider;

    private final Provider<com.norrino.sharedcomponents.split.SplitRepository> splitRepositoryProvider;

    /**
     * Unlike the other eleven fields, this provider is never resolved by the factory. get() hands
     * it to the ViewModel unchanged, so the ViewModel decides when, or whether, the permission
     * manager is obtained.
     */
    private final Provider<com.norrino.pros.userpermissions.UserPermissionManager> userPermissionManagerProvider;

    /**
     * Private, so instances come only from create, which passes the providers in this same
     * parameter order.
     */
    private LeadAcceptViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
                         Provider<com.norrino.sharedcomponents.analytics.AnalyticsInterface> analyticsInterfaceProvider,
                         Provider<com.norrino.pros.leads.manager.details.LeadDetailsManager> leadDetailsManagerProvider,
                         Provider<com.norrino.pros.utilities.di.ResourceProvider> resourceProvider,
                         Provider<com.norrino.pros.spinfomanager.SpInfoManager> spInfoManagerProvider,
                         Provider<com.norrino.library.utils.DispatcherProvider> dispatcherProvider,
                         Provider<com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo> connectedNumbersRepoProvider,
                         Provider<LeadCaller> leadCallerProvider,
                         Provider<com.norrino.library.utils.SchedulerProvider> schedulerProvider,
                         Provider<com.norrino.pros.opportunityleads.manager.ZipPromptRepository> zipPromptRepositoryProvider,
                         Provider<com.norrino.sharedcomponents.split.SplitRepository> splitRepositoryProvider,
                         Provider<com.norrino.pros.userpermissions.UserPermissionManager> userPermissionManagerProvider) {
        // Providers are stored as given with no null checks, so a missing one among the first
        // eleven only fails when get() calls it.
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.leadDetailsManagerProvider = leadDetailsManagerProvider;
        this.resourceProvider = resourceProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.connectedNumbersRepoProvider = connectedNumbersRepoProvider;
        this.leadCallerProvider = leadCallerProvider;
        this.schedulerProvider = schedulerProvider;
        this.zipPromptRepositoryProvider = zipPromptRepositoryProvider;
        this.splitRepositoryProvider = splitRepositoryProvider;
        this.userPermissionManagerProvider = userPermissionManagerProvider;
    }

    /**
     * Static entry point used in place of the private constructor. It forwards the twelve
     * providers in the same positional order and does no other work, so each call yields a
     * distinct factory that shares the given providers.
     */
    public static LeadAcceptViewModelFactory create(
         Provider<SavedStateHandle> savedStateHandleProvider,
              Provider<com.norrino.sharedcomponents.analytics.AnalyticsInterface> analyticsInterfaceProvider,
              Provider<com.norrino.pros.leads.manager.details.LeadDetailsManager> leadDetailsManagerProvider,
              Provider<com.norrino.pros.utilities.di.ResourceProvider> resourceProvider,
              Provider<com.norrino.pros.spinfomanager.SpInfoManager> spInfoManagerProvider,
              Provider<com.norrino.library.utils.DispatcherProvider> dispatcherProvider,
              Provider<com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo> connectedNumbersRepoProvider,
              Provider<LeadCaller> leadCallerProvider,
              Provider<com.norrino.library.utils.SchedulerProvider> schedulerProvider,
              Provider<com.norrino.pros.opportunityleads.manager.ZipPromptRepository> zipPromptRepositoryProvider,
              Provider<com.norrino.sharedcomponents.split.SplitRepository> splitRepositoryProvider,
              Provider<com.norrino.pros.userpermissions.UserPermissionManager> userPermissionManagerProvider) {
        return new LeadAcceptViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, leadDetailsManagerProvider, resourceProvider, spInfoManagerProvider, dispatcherProvider, connectedNumbersRepoProvider, leadCallerProvider, schedulerProvider, zipPromptRepositoryProvider, splitRepositoryProvider, userPermissionManagerProvider);
    }

    /**
     * Builds the ViewModel from values that are already resolved, except the permission manager,
     * which still arrives as a javax.inject.Provider. get() delegates here, and callers that
     * already hold the dependencies can use it without the factory's providers.
     */
    public static com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel newInstance(SavedStateHandle savedStateHandle,
                                                                              com.norrino.sharedcomponents.analytics.AnalyticsInterface analyticsInterface,
                                                                              com.norrino.pros.leads.manager.details.LeadDetailsManager leadDetailsManager,
                                                                              com.norrino.pros.utilities.di.ResourceProvider resourceProvider,
                                                                              com.norrino.pros.spinfomanager.SpInfoManager spInfoManager,
                                                                              com.norrino.library.utils.DispatcherProvider dispatcherProvider,
                                                                              com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo connectedNumbersRepo,
                                                                              LeadCaller leadCaller,
                                                                              com.norrino.library.utils.SchedulerProvider schedulerProvider,
                                                                              com.norrino.pros.opportunityleads.manager.ZipPromptRepository zipPromptRepository,
                                                                              com.norrino.sharedcomponents.split.SplitRepository splitRepository,
                                                                              javax.inject.Provider<com.norrino.pros.userpermissions.UserPermissionManager> userPermissionManager) {
        // Passes all twelve arguments straight to the ViewModel constructor without checking or
        // changing them.
        return new com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel(savedStateHandle, analyticsInterface, leadDetailsManager, resourceProvider, spInfoManager, dispatcherProvider, connectedNumbersRepo, leadCaller, schedulerProvider, zipPromptRepository, splitRepository, userPermissionManager);
    }

    /**
     * Every call returns a new ViewModel, since neither this method nor newInstance keeps one; any
     * reuse must come from the caller.
     */
    @Override
    public com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel get() {
        // Resolves eleven providers left to right, as Java evaluates arguments, then passes the
        // twelfth provider unresolved. If any get() throws, no ViewModel is built and the
        // exception propagates, but the providers earlier in the list have already been resolved.
        return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), leadDetailsManagerProvider.get(), resourceProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get(), connectedNumbersRepoProvider.get(), leadCallerProvider.get(), schedulerProvider.get(), zipPromptRepositoryProvider.get(), splitRepositoryProvider.get(), userPermissionManagerProvider);
    }
}
