/*
 * Builds the application-wide object graph by giving each injectable type a lazily evaluated
 * provider stored in a field of SingletonCImpl. Four initialize methods fill those fields. Each
 * one wraps a SwitchingProvider, keyed by an integer id, in DoubleCheck for one cached instance
 * per component, in SingleCheck for caching without locking, or leaves it bare so every get builds
 * a new object. Bindings that reach each other in a cycle first get an empty DelegateFactory,
 * which is later pointed at the real provider, so initializeCoreProviders must run before
 * initializeServiceProviders.
 */
package com.norrino.pros;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.belnomex.datastore.MessagingAuth;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evdenor.manager.EvdeNorManager;
import com.segment.analytics.kotlin.core.Analytics;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.di.hiltmigration.LeadsModule;
import com.norrino.pros.di.hiltmigration.SharedAdsConfigModule;
import com.norrino.pros.di.hiltmigration.SplitApiKeyModule;
import com.norrino.pros.di.hiltmigration.UnifiedModule;
import com.norrino.pros.di.hiltmigration.LeadsSplitModule;
import com.norrino.pros.fcm.FCMManager;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository;
import com.norrino.pros.messaging.v2.data.ProConversationDataSource;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.persistence.dao.SpInfoDao;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoApi;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitRepository;
import com.teldaro.destination.SprigDestination;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Singleton component wiring: creates the application-scoped providers. Each SwitchingProvider
// id selects the binding it builds; DelegateFactory breaks dependency cycles.
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

    /**
     * Holds the application-scope provider fields that the initialize methods below assign.
     * Nothing in this class constructs objects directly: every construction goes through a
     * SwitchingProvider whose id picks the binding.
     */
    @Instrumented
    public static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
        /**
         * The provider fields are package-private and non-final because the initialize methods
         * assign them after construction rather than a constructor. Each starts as null, so
         * reading one before its initializer has run yields null rather than a provider.
         */
        Provider<com.norrino.pros.database.ActivityDAO> activityDAOProvider;
        Provider<com.norrino.pros.service.AdsSharedService> adsSharedServiceProvider;
        /**
         * Assigned only through DelegateFactory.setDelegate in initializeServiceProviders, so by
         * then it must already hold a DelegateFactory placeholder; setDelegate on any other kind
         * of object fails.
         */
        Provider<AlAuthenticator> alAuthenticatorProvider;
        /**
         * Follows the same placeholder rule as alAuthenticatorProvider, but its real provider, id
         * 14, is installed earlier, in initializeCoreProviders.
         */
        Provider<AlRepository> alRepositoryProvider;
        Provider<com.norrino.pros.webservice.AuthParametersInterceptorOkHttp3> authParametersInterceptorOkHttp3Provider;
        Provider<com.norrino.pros.utility.UnauthorizedFramework> bindUnauthorizedFrameworkProvider;
        Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;
        Provider<com.norrino.pros.utilities.dateutility.DateUtility> dateUtilityProvider;
        Provider<com.norrino.pros.fcm.FCMFacade> fCMFacadeProvider;
        Provider<FCMManager> fCMManagerProvider;
        /**
         * Wrapped in SingleCheck rather than DoubleCheck. The first result is cached without
         * locking, so two threads calling get at the same moment may each build one before a
         * single instance is settled on.
         */
        Provider<MessageThreadManager.Factory> factoryProvider;
        Provider<com.norrino.pros.network.inteceptors.HaParamsInterceptor> haParamsInterceptorProvider;
        Provider<LeadDetailsManager> leadDetailsManagerProvider;
        Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider;
        Provider<com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer> leadSearchContextTransformerProvider;
        Provider<com.norrino.pros.permissions.PermissionsAnalyticEventLogger> leadsPermissionLoggerProvider;
        Provider<com.norrino.pros.utility.split.SplitTreatmentTracker> leadsSplitTestLoggerProvider;
        Provider<MessagingAuthObserver> messagingAuthObserverProvider;
        Provider<OpportunityLeadManager> opportunityLeadManagerProvider;
        Provider<com.norrino.pros.opportunityleads.OpportunityLeadsTestData> opportunityLeadsTestDataProvider;
        Provider<PeriodicSyncManager> periodicSyncManagerProvider;
        Provider<ProConversationDataSource> proConversationDataSourceProvider;
        Provider<com.norrino.pros.logging.ProEventLogger> proEventLoggerProvider;
        Provider<com.norrino.pros.analytics.ProEventReporter> proEventReporterProvider;
        Provider<com.norrino.sharedcomponents.analytics.AnalyticsInterface> provideAnalyticsProvider;
        Provider<AppPropertyManager> provideAppPropertyManagerProvider;
        Provider<com.norrino.pros.webservice.appversion.AppVersionWebService> provideAppVersionWebServiceProvider;
        Provider<ClientIdentification2Interceptor> provideClientIdentification2InterceptorProvider;
        Provider<com.norrino.pros.messaging.v2.data.api.ConversationsApi> provideConversationsApiProvider;
        Provider<ConversationsDao> provideConversationsDaoProvider;
        Provider<HAProDatabase> provideDatabaseProvider;
        Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
        Provider<com.norrino.pros.leads.manager.LeadsWebservice> provideLeadsWebservice2Provider;
        /**
         * Holds a DelegateFactory that initializeCoreProviders creates and
         * initializeServiceProviders fills. Calling get between those two steps throws, because no
         * delegate has been set yet.
         */
        Provider<OkHttpClient> provideLegacyHttpClientProvider;
        Provider<Retrofit> provideLegacyRetrofitInstanceProvider;
        Provider<DataStore<MessagingAuth>> provideMessagingAuthDataStoreProvider;
        Provider<com.norrino.pros.opportunitycenter.webservice.OpportunityCenterWebService> provideOpportunityCenterWebServiceProvider;
        Provider<com.norrino.pros.opportunityleads.webservice.OpportunityDetailsWebService> provideOpportunityDetailsWebServiceProvider;
        Provider<com.norrino.pros.opportunityleads.webservice.OpportunityLeadWebservice> provideOpportunityLeadWebserviceProvider;
        Provider<com.belnomex.angipropreferences.permissions.PermissionsRepository> providePermissionsRepositoryProvider;
        Provider<EvdeNorManager> provideEvdeNorManagerProvider;
        Provider<Analytics> provideSegmentAnalyticsProvider;
        Provider<com.norrino.pros.sessionlogger.webservice.SessionDetailApi> provideSessionLoggerWebserviceProvider;
        Provider<com.snowplowanalytics.snowplow.controller.TrackerController> provideSnowplowTrackerProvider;
        Provider<SpInfoDao> provideSpInfoDaoProvider;
        Provider<SpInfoApi> provideSpInfoWebserviceProvider;
        /**
         * Cached by DoubleCheck, so the key string is computed once per component and every later
         * get returns that same String.
         */
        Provider<String> provideSplitApiKeyProvider;
        Provider<SplitManager> provideSplitManagerProvider;
        Provider<DataStore<Preferences>> provideSplitOverrideDataStoreProvider;
        Provider<SprigDestination> provideSprigDestinationProvider;
        Provider<com.norrino.pros.database.QuestionJsonMapper> questionAnswerDAOHelperProvider;
        Provider<com.norrino.pros.utilities.di.ResourceProvider> resourceProvider;
        Provider<com.norrino.pros.analytics.SegmentAnalyticsReporter> segmentAnalyticsReporterProvider;
        Provider<com.norrino.pros.sessionlogger.manager.SessionLoggerManager> sessionLoggerManagerProvider;
        Provider<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider;
        Provider<SpInfoManager> spInfoManagerProvider;
        Provider<com.norrino.pros.spinfomanager.manager.SpInfoModelConverter> spInfoModelConverterProvider;
        Provider<com.norrino.pros.contentproviders.SpLeadContentProviderUriBuilder> spLeadContentProviderUriBuilderProvider;
        Provider<SpLeadDAO> spLeadDAOProvider;
        /**
         * Unlike the fields around it, this one is not cached: it holds a bare SwitchingProvider,
         * so each get builds a new SplitRepository.
         */
        Provider<SplitRepository> splitRepositoryProvider;
        /**
         * Self-reference handed to every SwitchingProvider so that its get can reach this
         * component's other provider fields when it builds an object.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * First of four initializers, all taking the same module arguments; it assigns analytics,
         * split-test, network placeholder and persistence providers. DoubleCheck.provider only
         * wraps its argument, and the wrapped provider runs on the first get, so these assignments
         * store providers without building the objects behind them.
         */
        public final void initializeCoreProviders(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
                final com.norrino.pros.di.utility.DataStoreModule dataStoreModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentModule environmentModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentsPreferenceModule environmentsPreferenceModuleParam,
                final com.norrino.pros.messaging.automatedmessages.LeadsAutomatedMessagesModule leadsAutomatedMessagesModuleParam,
                final LeadsModule leadsModuleParam, final LeadsSplitModule leadsSplitModuleParam,
                final com.norrino.pros.di.network.NetworkModule networkModuleParam,
                final com.norrino.pros.di.utility.SecurityModule securityModuleParam, final SharedAdsConfigModule sharedAdsConfigModuleParam,
                final SplitApiKeyModule splitApiKeyModuleParam, final UnifiedModule unifiedModuleParam,
                final com.norrino.pros.di.utility.UtilityModule utilityModuleParam) {
            // DoubleCheck makes the first get build the instance under a lock and every later get
            // return that same object. The ids do not follow field order, so the id and not the
            // position decides the binding: 57 here yields the SprigDestination and 56 on the next
            // line the Segment Analytics client.
            provideSprigDestinationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
            provideSegmentAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
            segmentAnalyticsReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
            // Empty placeholder created before its real provider exists, so that providers
            // assigned in between can already refer to it. Its delegate, id 12, is installed in
            // initializeServiceProviders after the authenticator and interceptor providers there
            // are assigned.
            provideLegacyHttpClientProvider = new DelegateFactory<>();
            provideLegacyRetrofitInstanceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
            provideSessionLoggerWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
            sessionLoggerManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
            provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
            proEventReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
            provideSnowplowTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
            snowplowAnalyticsReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
            provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
            leadsPermissionLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
            providePermissionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
            // DoubleCheck keeps this to one DataStore object per component, and androidx DataStore
            // expects a single active instance per backing file within a process.
            provideSplitOverrideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
            provideSplitApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
            provideSplitManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
            leadsSplitTestLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
            splitRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 65);
            // Installs the real provider into the alRepositoryProvider placeholder.
            // DelegateFactory.setDelegate allows this only once: a second call on the same
            // placeholder throws IllegalStateException.
            DelegateFactory.setDelegate(alRepositoryProvider, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14)));
            provideSpInfoWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
            spInfoModelConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
            // DoubleCheck makes this one HAProDatabase object per component, so every get,
            // including those made while building the DAO and sync providers, shares it.
            provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
            provideSpInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
            periodicSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
        }

        /**
         * Second initializer; it relies on initializeCoreProviders having already run because it
         * fills the legacy HTTP client placeholder created there. It also completes the
         * authenticator placeholder and assigns the messaging, lead storage and opportunity web
         * service providers.
         */
        public final void initializeServiceProviders(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
                final com.norrino.pros.di.utility.DataStoreModule dataStoreModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentModule environmentModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentsPreferenceModule environmentsPreferenceModuleParam,
                final com.norrino.pros.messaging.automatedmessages.LeadsAutomatedMessagesModule leadsAutomatedMessagesModuleParam,
                final LeadsModule leadsModuleParam, final LeadsSplitModule leadsSplitModuleParam,
                final com.norrino.pros.di.network.NetworkModule networkModuleParam,
                final com.norrino.pros.di.utility.SecurityModule securityModuleParam, final SharedAdsConfigModule sharedAdsConfigModuleParam,
                final SplitApiKeyModule splitApiKeyModuleParam, final UnifiedModule unifiedModuleParam,
                final com.norrino.pros.di.utility.UtilityModule utilityModuleParam) {
            spInfoManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
            bindUnauthorizedFrameworkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
            // Completes the alAuthenticatorProvider placeholder with id 13. As with every
            // DelegateFactory, a get before this assignment throws, and a second setDelegate on
            // the same placeholder also throws.
            DelegateFactory.setDelegate(alAuthenticatorProvider, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13)));
            authParametersInterceptorOkHttp3Provider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
            resourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
            haParamsInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
            // Fills the placeholder created in initializeCoreProviders. From here on,
            // provideLegacyHttpClientProvider.get forwards to the cached id 12 provider, so
            // anything that captured the placeholder earlier now reaches the same single client.
            DelegateFactory.setDelegate(provideLegacyHttpClientProvider, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12)));
            provideConversationsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
            // As with the split override store, DoubleCheck keeps this to one DataStore of
            // MessagingAuth per component, in line with DataStore's single-instance-per-file
            // expectation.
            provideMessagingAuthDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
            conversationsClientTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
            proConversationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            messagingAuthObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            provideAppPropertyManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
            questionAnswerDAOHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
            activityDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
            provideConversationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
            leadMessagingDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
            dateUtilityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
            spLeadContentProviderUriBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
            spLeadDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
            provideLeadsWebservice2Provider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
            provideOpportunityCenterWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
            provideOpportunityLeadWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
            provideOpportunityDetailsWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
            opportunityLeadsTestDataProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
        }

        /**
         * Third initializer, covering lead details, client identification, ads, push and review
         * providers. It contains its own cycle: pushNotificationManagerProvider is created empty,
         * and the FCM manager and contact method providers are assigned before the placeholder is
         * filled. All of this happens inside this method, so the placeholder cannot be seen empty
         * once the method returns.
         */
        public final void initializeFeatureProviders(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
                final com.norrino.pros.di.utility.DataStoreModule dataStoreModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentModule environmentModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentsPreferenceModule environmentsPreferenceModuleParam,
                final com.norrino.pros.messaging.automatedmessages.LeadsAutomatedMessagesModule leadsAutomatedMessagesModuleParam,
                final LeadsModule leadsModuleParam, final LeadsSplitModule leadsSplitModuleParam,
                final com.norrino.pros.di.network.NetworkModule networkModuleParam,
                final com.norrino.pros.di.utility.SecurityModule securityModuleParam, final SharedAdsConfigModule sharedAdsConfigModuleParam,
                final SplitApiKeyModule splitApiKeyModuleParam, final UnifiedModule unifiedModuleParam,
                final com.norrino.pros.di.utility.UtilityModule utilityModuleParam) {
            opportunityLeadManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
            provideEvdeNorManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 97));
            spLeadTransformerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 98));
            leadSearchContextTransformerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
            provideCustomerCommWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
            leadDetailsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
            provideClientIdentificationRepositoryFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
            proEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
            provideClientIdentification2InterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
            provideSprigEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
            sprigWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
            provideAppVersionWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
            provideSharedAdsConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
            adsSharedServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 107));
            fCMFacadeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
            // Placeholder for the push notification manager, created before fCMManagerProvider so
            // that provider can be wired against it. The real provider, id 109, is installed after
            // the FCM and contact method providers.
            pushNotificationManagerProvider = new DelegateFactory<>();
            fCMManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
            provideContactMethodWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
            // Completes the cycle started above; until this assignment, a get on
            // pushNotificationManagerProvider throws IllegalStateException.
            DelegateFactory.setDelegate(pushNotificationManagerProvider, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109)));
            updateLeadNotificationFlowManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
            provideReviewWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
            reviewsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
            provideDateUtilityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 117));
            provideParticipantsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 118));
            // The only assignment in this method that uses SingleCheck instead of DoubleCheck.
            factoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 119));
        }

        /**
         * Fourth initializer, for messaging login, local notifications, onboarding, automated
         * messages, Intercom and reviews providers. It creates no DelegateFactory placeholders, so
         * no cycle constrains the order of its assignments, and like the others it only stores
         * providers.
         */
        public final void initializeOtherProviders(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
                final com.norrino.pros.di.utility.DataStoreModule dataStoreModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentModule environmentModuleParam,
                final com.norrino.pros.di.hiltmigration.EnvironmentsPreferenceModule environmentsPreferenceModuleParam,
                final com.norrino.pros.messaging.automatedmessages.LeadsAutomatedMessagesModule leadsAutomatedMessagesModuleParam,
                final LeadsModule leadsModuleParam, final LeadsSplitModule leadsSplitModuleParam,
                final com.norrino.pros.di.network.NetworkModule networkModuleParam,
                final com.norrino.pros.di.utility.SecurityModule securityModuleParam, final SharedAdsConfigModule sharedAdsConfigModuleParam,
                final SplitApiKeyModule splitApiKeyModuleParam, final UnifiedModule unifiedModuleParam,
                final com.norrino.pros.di.utility.UtilityModule utilityModuleParam) {
            provideMessagingPrefsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 120));
            provideRetryMessagingLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 121));
            messagingInjectorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 116));
            proPushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 122));
            provideAlarmManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
            localPushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 123));
            phoneCallObserverEventEmitterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
            provideMarkwonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 127));
            confirmContactInfoPersistenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 128));
            provideOnboardingWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
            onboardingManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
            provideLeadFlowManagementRefactoredWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
            // Uses SingleCheck like factoryProvider, so this factory is cached without locking and
            // concurrent first gets may each build one.
            assistFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 126));
            oppLeadLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
            proLeadQualitySurveyManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
            provideAutomatedMessagesLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 134));
            proInboxViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 135));
            provideAutomatedMessageTagStyleUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 136));
            provideIntercomClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 138));
            intercomInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 137));
            provideReviewsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 140));
            provideReviewDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 141));
            tasksDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 142));
            provideHtmlParserProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 144));
            // Last assignment of the component setup; after it, every field touched by the four
            // initializers holds a provider.
            reviewsModelConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 143));
        }
    }
}
