/*
 * Builds LeadDetailsManager from twenty-two injected providers. create stores the providers
 * without invoking them; get asks each provider for a value and passes the results to newInstance,
 * which calls the LeadDetailsManager constructor. The annotations record Singleton scope and an
 * ApplicationContext qualifier, but the class holds no instance of its own, so each get call
 * constructs a new manager. The constructor, get, create and newInstance all use one fixed
 * argument order, which differs from the order in which the fields are declared.
 */
package com.norrino.pros.leads.manager.details;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evdenor.manager.EvdeNorManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.contentproviders.SpLeadUriBuilder;
import com.norrino.pros.database.LeadActivityStore;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.leads.manager.CustomerCommService;
import com.norrino.pros.leads.manager.LeadService;
import com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer;
import com.norrino.pros.leads.manager.transformer.SpLeadTransformer;
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterService;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.utilities.CoroutineProvider;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class LeadDetailsManagerFactory implements Factory<LeadDetailsManager> {

    // Context source; get reads it first and newInstance passes it as the manager's first
    // argument.
    private final Provider<Context> appProvider;
    private final Provider<CoroutineProvider> coroutineProvider;
    // Supplies the PreferenceStore that becomes the twelfth argument, dataStore.
    private final Provider<PreferenceStore> dataStoreProvider;
    private final Provider<DateFormatter> dateUtilityProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<EvdeNorManager> evdeNorManagerProvider;
    private final Provider<FirebaseCrashlytics> crashlyticsProvider;
    // Supplies the LeadActivityStore passed ninth, as leadActivityDao.
    private final Provider<LeadActivityStore> leadActivityDaoProvider;
    private final Provider<LeadService> webserviceProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CustomerCommService> commWebserviceProvider;
    private final Provider<OpportunityCenterService> opportunityCenterWebServiceProvider;
    private final Provider<OpportunityLeadManager> oppLeadManagerProvider;
    private final Provider<PeriodicSyncManager> syncManagerProvider;
    private final Provider<SpLeadDAO> spLeadDaoProvider;
    private final Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider;
    private final Provider<SpLeadTransformer> spLeadTransformerProvider;
    private final Provider<LeadSearchContextTransformer> leadSearchContextTransformerProvider;
    private final Provider<SpInfoManager> spInfoManagerProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;
    // Supplies the same type that LeadMessagingDetailsRepositoryFactory constructs; it is passed
    // seventeenth, into the parameter marked @l.
    private final Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider;

    // Private, so instances come only from create. It only copies references and calls no
    // provider, so creating the factory builds none of the dependencies.
    private LeadDetailsManagerFactory(Provider<Context> appProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CoroutineProvider> coroutineProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<SpInfoManager> spInfoManagerProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<PeriodicSyncManager> syncManagerProvider, Provider<SpLeadDAO> spLeadDaoProvider, Provider<LeadActivityStore> leadActivityDaoProvider, Provider<LeadService> webserviceProvider, Provider<ResourceProvider> resourceProvider, Provider<PreferenceStore> dataStoreProvider, Provider<OpportunityCenterService> opportunityCenterWebServiceProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<OpportunityLeadManager> oppLeadManagerProvider, Provider<EvdeNorManager> evdeNorManagerProvider, Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider, Provider<SpLeadTransformer> spLeadTransformerProvider, Provider<LeadSearchContextTransformer> leadSearchContextTransformerProvider, Provider<CustomerCommService> commWebserviceProvider, Provider<DateFormatter> dateUtilityProvider, Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider) {
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
        this.coroutineProvider = coroutineProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.spLeadDaoProvider = spLeadDaoProvider;
        this.leadActivityDaoProvider = leadActivityDaoProvider;
        this.webserviceProvider = webserviceProvider;
        this.resourceProvider = resourceProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.opportunityCenterWebServiceProvider = opportunityCenterWebServiceProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.oppLeadManagerProvider = oppLeadManagerProvider;
        this.evdeNorManagerProvider = evdeNorManagerProvider;
        this.leadMessagingDetailsRepositoryProvider = leadMessagingDetailsRepositoryProvider;
        this.spLeadTransformerProvider = spLeadTransformerProvider;
        this.leadSearchContextTransformerProvider = leadSearchContextTransformerProvider;
        this.commWebserviceProvider = commWebserviceProvider;
        this.dateUtilityProvider = dateUtilityProvider;
        this.spLeadContentProviderUriBuilderProvider = spLeadContentProviderUriBuilderProvider;
    }

    @Override // javax.inject.Provider, dagger.internal.Provider
    public LeadDetailsManager get() {
        // Each call invokes all twenty-two providers left to right in argument order, then
        // constructs one manager. If one provider throws, for example the thirteenth, the
        // providers after it are never called and the exception propagates with no manager built.
        // Two calls always produce two distinct manager objects; whether their dependencies are
        // shared depends on what each provider returns.
        return newInstance(this.appProvider.get(), this.schedulerProvider.get(), this.coroutineProvider.get(), this.dispatcherProvider.get(), this.spInfoManagerProvider.get(), this.spInfoRepositoryProvider.get(), this.syncManagerProvider.get(), this.spLeadDaoProvider.get(), this.leadActivityDaoProvider.get(), this.webserviceProvider.get(), this.resourceProvider.get(), this.dataStoreProvider.get(), this.opportunityCenterWebServiceProvider.get(), this.crashlyticsProvider.get(), this.oppLeadManagerProvider.get(), this.evdeNorManagerProvider.get(), this.leadMessagingDetailsRepositoryProvider.get(), this.spLeadTransformerProvider.get(), this.leadSearchContextTransformerProvider.get(), this.commWebserviceProvider.get(), this.dateUtilityProvider.get(), this.spLeadContentProviderUriBuilderProvider.get());
    }

    // Static entry point taking providers in the constructor's order. Every type argument differs
    // and Provider generics are invariant, so passing providers in the wrong order fails to
    // compile instead of wiring the wrong dependency.
    public static LeadDetailsManagerFactory create(Provider<Context> appProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CoroutineProvider> coroutineProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<SpInfoManager> spInfoManagerProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<PeriodicSyncManager> syncManagerProvider, Provider<SpLeadDAO> spLeadDaoProvider, Provider<LeadActivityStore> leadActivityDaoProvider, Provider<LeadService> webserviceProvider, Provider<ResourceProvider> resourceProvider, Provider<PreferenceStore> dataStoreProvider, Provider<OpportunityCenterService> opportunityCenterWebServiceProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<OpportunityLeadManager> oppLeadManagerProvider, Provider<EvdeNorManager> evdeNorManagerProvider, Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider, Provider<SpLeadTransformer> spLeadTransformerProvider, Provider<LeadSearchContextTransformer> leadSearchContextTransformerProvider, Provider<CustomerCommService> commWebserviceProvider, Provider<DateFormatter> dateUtilityProvider, Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider) {
        return new LeadDetailsManagerFactory(appProvider, schedulerProvider, coroutineProvider, dispatcherProvider, spInfoManagerProvider, spInfoRepositoryProvider, syncManagerProvider, spLeadDaoProvider, leadActivityDaoProvider, webserviceProvider, resourceProvider, dataStoreProvider, opportunityCenterWebServiceProvider, crashlyticsProvider, oppLeadManagerProvider, evdeNorManagerProvider, leadMessagingDetailsRepositoryProvider, spLeadTransformerProvider, leadSearchContextTransformerProvider, commWebserviceProvider, dateUtilityProvider, spLeadContentProviderUriBuilderProvider);
    }

    // Takes ready-made dependencies, so a caller can build a manager without providers; it does
    // nothing beyond the constructor call. Adding a dependency means changing this signature, the
    // constructor call below, create, the private constructor, a new field and get, each at the
    // same position.
    public static LeadDetailsManager newInstance(Context app, SchedulerProvider schedulerProvider, CoroutineProvider coroutineProvider, DispatcherProvider dispatcherProvider, SpInfoManager spInfoManager, SpInfoRepository spInfoRepository, PeriodicSyncManager syncManager, SpLeadDAO spLeadDao, LeadActivityStore leadActivityDao, LeadService webservice, ResourceProvider resourceProvider, PreferenceStore dataStore, OpportunityCenterService opportunityCenterWebService, FirebaseCrashlytics crashlytics, OpportunityLeadManager oppLeadManager, EvdeNorManager evdeNorManager, @l LeadMessagingDetailsRepository leadMessagingDetailsRepository, SpLeadTransformer spLeadTransformer, LeadSearchContextTransformer leadSearchContextTransformer, CustomerCommService commWebservice, DateFormatter dateUtility, SpLeadUriBuilder spLeadContentProviderUriBuilder) {
        return new LeadDetailsManager(app, schedulerProvider, coroutineProvider, dispatcherProvider, spInfoManager, spInfoRepository, syncManager, spLeadDao, leadActivityDao, webservice, resourceProvider, dataStore, opportunityCenterWebService, crashlytics, oppLeadManager, evdeNorManager, leadMessagingDetailsRepository, spLeadTransformer, leadSearchContextTransformer, commWebservice, dateUtility, spLeadContentProviderUriBuilder);
    }
}
