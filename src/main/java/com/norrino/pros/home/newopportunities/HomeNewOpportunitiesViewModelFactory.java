/*
 * Builds HomeNewOpportunitiesViewModel instances from seven dependency providers. create only
 * stores the providers and resolves none of them. Each get call then resolves all seven and hands
 * them to newInstance, which calls the view model constructor. The scope annotation records no
 * scope and nothing here caches a view model, so every get yields a new one. newInstance can also
 * be called directly when the seven dependencies are already in hand.
 */
package com.norrino.pros.home.newopportunities;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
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
public final class HomeNewOpportunitiesViewModelFactory implements Factory<HomeNewOpportunitiesViewModel> {
    /**
     * Like every provider field here, this one is queried only inside get, so creating the factory
     * builds none of the dependencies.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

    private final Provider<OppCenterManager> oppCenterManagerProvider;

    private final Provider<OpportunityLeadManager> opportunityLeadManagerProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<SplitRepository> splitRepositoryProvider;

    private final Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider;

    /**
     * Private, so instances come only through create; it keeps the seven providers as given and
     * checks none of them.
     */
    private HomeNewOpportunitiesViewModelFactory(Provider<DispatcherProvider> dispatcherProvider,
                                                Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<OppCenterManager> oppCenterManagerProvider,
                                                Provider<OpportunityLeadManager> opportunityLeadManagerProvider,
                                                Provider<ResourceProvider> resourceProvider,
                                                Provider<SplitRepository> splitRepositoryProvider,
                                                Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.oppCenterManagerProvider = oppCenterManagerProvider;
        this.opportunityLeadManagerProvider = opportunityLeadManagerProvider;
        this.resourceProvider = resourceProvider;
        this.splitRepositoryProvider = splitRepositoryProvider;
        this.oppLeadDisplayManagerProvider = oppLeadDisplayManagerProvider;
    }

    /**
     * Every provider is queried on each call, in the same order as newInstance's parameters. For
     * example, two get calls give two distinct view models even when every provider returns the
     * same instances. Whether those view models share a dependency depends on that dependency's
     * own provider, not on this factory.
     */
    @Override
    public HomeNewOpportunitiesViewModel get() {
        return newInstance(dispatcherProvider.get(),
                analyticsInterfaceProvider.get(),
                oppCenterManagerProvider.get(),
                opportunityLeadManagerProvider.get(),
                resourceProvider.get(),
                splitRepositoryProvider.get(),
                oppLeadDisplayManagerProvider.get());
    }

    /**
     * Wiring entry point. The returned factory defers every lookup to get, so a provider that
     * fails only shows up at the first get.
     */
    public static HomeNewOpportunitiesViewModelFactory create(
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<AnalyticsInterface> analyticsInterfaceProvider,
            Provider<OppCenterManager> oppCenterManagerProvider,
            Provider<OpportunityLeadManager> opportunityLeadManagerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<SplitRepository> splitRepositoryProvider,
            Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider) {
        return new HomeNewOpportunitiesViewModelFactory(dispatcherProvider,
                analyticsInterfaceProvider,
                oppCenterManagerProvider,
                opportunityLeadManagerProvider,
                resourceProvider,
                splitRepositoryProvider,
                oppLeadDisplayManagerProvider);
    }

    /**
     * Constructs the view model directly from resolved instances. The argument order mirrors the
     * view model constructor, so a change to that constructor must be matched here, in get and in
     * create.
     */
    public static HomeNewOpportunitiesViewModel newInstance(DispatcherProvider dispatcherProvider,
                                                            AnalyticsInterface analyticsInterface, OppCenterManager oppCenterManager,
                                                            OpportunityLeadManager opportunityLeadManager, ResourceProvider resourceProvider,
                                                            SplitRepository splitRepository,
                                                            OppLeadDisplayManager oppLeadDisplayManager) {
        return new HomeNewOpportunitiesViewModel(dispatcherProvider,
                analyticsInterface,
                oppCenterManager,
                opportunityLeadManager,
                resourceProvider,
                splitRepository,
                oppLeadDisplayManager);
    }
}
