/*
 * Builds OpportunityLeadManager from five dependencies: the leads web service, the lead details
 * web service, EmptyLeadsDefaults, SpInfoRepository and a kotlinx Json instance. create stores one
 * provider per dependency. get pulls a value from each provider and passes them to newInstance,
 * which calls the constructor. The singleton scope metadata means the component is the one that
 * caches the manager; this factory itself builds a new manager on every get.
 */
package com.norrino.pros.opportunityleads;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadApi;
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadDetailsApi;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OpportunityLeadManagerFactory implements Factory<OpportunityLeadManager> {
    /**
     * Fields are in a different order from the constructor parameters. Only the constructor,
     * create and get orders have to agree for the wiring to be correct.
     */
    private final Provider<OpportunityLeadDetailsApi> opportunityDetailsWebServiceProvider;
    private final Provider<EmptyLeadsDefaults> opportunityLeadsTestDataProvider;
    private final Provider<Json> jsonProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;
    private final Provider<OpportunityLeadApi> webserviceProvider;

    /**
     * All five parameter types are distinct, so a swapped argument fails to compile rather than
     * binding the wrong dependency.
     */
    private OpportunityLeadManagerFactory(Provider<OpportunityLeadApi> webserviceProvider, Provider<OpportunityLeadDetailsApi> opportunityDetailsWebServiceProvider, Provider<EmptyLeadsDefaults> opportunityLeadsTestDataProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<Json> jsonProvider) {
        this.webserviceProvider = webserviceProvider;
        this.opportunityDetailsWebServiceProvider = opportunityDetailsWebServiceProvider;
        this.opportunityLeadsTestDataProvider = opportunityLeadsTestDataProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.jsonProvider = jsonProvider;
    }

    public static OpportunityLeadManagerFactory create(Provider<OpportunityLeadApi> webserviceProvider, Provider<OpportunityLeadDetailsApi> opportunityDetailsWebServiceProvider, Provider<EmptyLeadsDefaults> opportunityLeadsTestDataProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<Json> jsonProvider) {
        return new OpportunityLeadManagerFactory(webserviceProvider, opportunityDetailsWebServiceProvider, opportunityLeadsTestDataProvider, spInfoRepositoryProvider, jsonProvider);
    }

    /**
     * Static entry point that builds a manager from explicit instances, with no providers
     * involved.
     */
    public static OpportunityLeadManager newInstance(OpportunityLeadApi opportunityLeadApi, OpportunityLeadDetailsApi opportunityLeadDetailsApi, EmptyLeadsDefaults emptyLeadsDefaults, SpInfoRepository spInfoRepository, Json json) {
        return new OpportunityLeadManager(opportunityLeadApi, opportunityLeadDetailsApi, emptyLeadsDefaults, spInfoRepository, json);
    }

    @Override
    public OpportunityLeadManager get() {
        // Providers are queried left to right: web service, details service, defaults, repository,
        // then Json. If any get throws, later providers are not queried and no manager is
        // constructed.
        return newInstance(this.webserviceProvider.get(), this.opportunityDetailsWebServiceProvider.get(), this.opportunityLeadsTestDataProvider.get(), this.spInfoRepositoryProvider.get(), this.jsonProvider.get());
    }
}
