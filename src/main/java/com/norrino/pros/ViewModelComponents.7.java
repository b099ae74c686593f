/*
 * Wires the application's singleton object graph for Dagger and Hilt. SingletonCImpl holds one
 * Provider field per binding, and its nested SwitchingProvider turns an integer id into the
 * matching constructor or module factory call. Each case resolves its dependencies by calling
 * get() on other fields of the same SingletonCImpl, so asking for one object, such as the
 * messaging login manager (id 0), builds the whole chain beneath it. Where a dependency leads back
 * to the object being built, the case passes the Provider itself rather than its value, so the
 * consumer resolves it later and construction cannot loop. The graph spans two OkHttp clients and
 * two Retrofit instances, the DataStore stores, messaging, analytics, split tests and lead
 * management.
 */
package com.norrino.pros;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belnomex.datastore.AlEnvironment;
import com.belnomex.datastore.Authentication;
import com.belnomex.datastore.MessagingAuth;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideConversationsClientManagerFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideConversationsRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideLogOutUseCaseFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagesRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.di.hiltmigration.AppModule;
import com.norrino.pros.di.hiltmigration.AppModule_BindUnauthorizedFrameworkFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideAnalyticsFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideCoroutineScopeFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideCrashlyticsFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideFirebaseAnalyticsFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideFrameworkServiceFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideHeaderDataStoreFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvidePermissionsRepositoryFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideProAccountAccessManagerFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideSegmentAnalyticsFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideSessionManagerFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideSnowplowTrackerFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideSprigDestinationFactory;
import com.norrino.pros.di.hiltmigration.AppModule_ProvideUserAgentFactory;
import com.norrino.pros.di.hiltmigration.FrameworkModule_ProvideUnifiedOkhttp3FrameworkFactory;
import com.norrino.pros.di.hiltmigration.MessagingModule_ProvideConversationsDaoFactory;
import com.norrino.pros.di.hiltmigration.SplitKeyModule_ProvideSplitApiKeyFactory;
import com.norrino.pros.di.hiltmigration.SplitModule_ProvideSplitClientConfigFactory;
import com.norrino.pros.di.hiltmigration.SplitModule_ProvideSplitManagerFactory;
import com.norrino.pros.di.hiltmigration.SplitModule_ProvideSplitOptionsFactory;
import com.norrino.pros.di.hiltmigration.SplitModule_ProvideSplitPreferenceDataStoreFactory;
import com.norrino.pros.di.network.NetworkModule_ProvideRetrofitFactory;
import com.norrino.pros.di.network.NetworkModule_ProvideSessionLoggerWebserviceFactory;
import com.norrino.pros.di.network.NetworkModule_ProvideUserPermissionWebServiceFactory;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository;
import com.norrino.pros.messaging.v2.data.ProConversationDataSource;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.network.AlTokenManager;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.network.inteceptors.AlAuthInterceptor;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.permissions.LeadsClientConfiguration;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.settings.repository.Environments;
import com.norrino.pros.spinfomanager.ProTypeManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.EnvUtilsFacade;
import com.norrino.pros.utility.datastore.AlDataStoreUtil;
import com.norrino.pros.webservice.HeaderInterceptor;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Has no members other than SingletonCImpl; it serves as the enclosing name under which the
 * singleton component and its provider are reached.
 */
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

    /**
     * Singleton-level component. One instance owns every Provider field below, and each
     * SwitchingProvider built with it reads those fields, so all objects resolved through one
     * component draw on the same set of providers. The fields are package-private and non-final,
     * so they can be assigned after construction and read directly by the nested provider.
     */
    @Instrumented
    public static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
        /**
         * create2 uses these fields in two ways: get() yields the dependency at once, while
         * passing the field itself lets the receiving class call get() later. The cases use the
         * second form where an immediate get() would lead back to the object under construction.
         */
        Provider<com.norrino.pros.database.ActivityDAO> activityDAOProvider;
        Provider<AlAuthInterceptor> alAuthInterceptorProvider;
        Provider<AlAuthenticator> alAuthenticatorProvider;
        Provider<AlDataStoreUtil> alDataStoreUtilProvider;
        Provider<com.norrino.pros.network.inteceptors.AlInterceptor> alInterceptorProvider;
        Provider<AlRepository> alRepositoryProvider;
        Provider<AlTokenManager> alTokenManagerProvider;
        Provider<com.norrino.pros.webservice.AuthParametersInterceptorOkHttp3> authParametersInterceptorOkHttp3Provider;
        Provider<com.norrino.pros.utility.UnauthorizedFramework> bindUnauthorizedFrameworkProvider;
        Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;
        Provider<com.norrino.pros.utility.CoroutineProvider> coroutineProvider;
        Provider<com.norrino.pros.utilities.dateutility.DateUtility> dateUtilityProvider;
        Provider<EnvironmentManager> environmentManagerProvider;
        Provider<Environments> environmentsProvider;
        Provider<com.norrino.pros.network.inteceptors.HaParamsInterceptor> haParamsInterceptorProvider;
        Provider<HeaderInterceptor> headerInterceptorProvider;
        Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider;
        Provider<com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer> leadSearchContextTransformerProvider;
        Provider<LeadsClientConfiguration> leadsClientConfigurationProvider;
        Provider<com.norrino.pros.permissions.LeadsPermissionLogger> leadsPermissionLoggerProvider;
        Provider<com.norrino.pros.utility.split.LeadsSplitTestLogger> leadsSplitTestLoggerProvider;
        Provider<OpportunityLeadManager> opportunityLeadManagerProvider;
        Provider<com.norrino.pros.opportunityleads.OpportunityLeadsTestData> opportunityLeadsTestDataProvider;
        Provider<PeriodicSyncManager> periodicSyncManagerProvider;
        Provider<ProConversationDataSource> proConversationDataSourceProvider;
        Provider<com.norrino.pros.analytics.ProEventReporter> proEventReporterProvider;
        Provider<ProTypeManager> proTypeManagerProvider;
        /**
         * The same AlEnvironment proto store feeds the main Retrofit (case 16), AlInterceptor
         * (case 32) and EnvironmentManager (case 46). They share one store whenever this field
         * hands out a single instance.
         */
        Provider<DataStore<AlEnvironment>> provideAlEnvironmentDataStoreProvider;
        Provider<com.norrino.pros.network.AlWebservice> provideAlWebserviceProvider;
        Provider<com.norrino.sharedcomponents.analytics.Analytics> provideAnalyticsProvider;
        Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;
        /**
         * Three fields share the type DataStore<Preferences>: app preferences, environment
         * preferences and headers. Only the field name tells them apart, so wiring the wrong one
         * still compiles but gives the consumer another store's data.
         */
        Provider<DataStore<Preferences>> provideAppPreferenceDataStoreProvider;
        Provider<DataStore<Authentication>> provideAuthenticationDataStoreProvider;
        Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;
        Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;
        Provider<com.norrino.pros.messaging.v2.data.api.ConversationsApi> provideConversationsApiProvider;
        Provider<ConversationsClientManager> provideConversationsClientManagerProvider;
        Provider<ConversationsDao> provideConversationsDaoProvider;
        Provider<ConversationsRepository> provideConversationsRepositoryProvider;
        Provider<CoroutineScope> provideCoroutineScopeProvider;
        Provider<FirebaseCrashlytics> provideCrashlyticsProvider;
        Provider<com.norrino.pros.leads.manager.CustomerCommWebservice> provideCustomerCommWebserviceProvider;
        Provider<com.norrino.pros.datastore.ProDataStore> provideDataStoreProvider;
        Provider<HAProDatabase> provideDatabaseProvider;
        /**
         * Filled by case 50 from the default-environment module and passed to EnvironmentManager
         * as its default.
         */
        Provider<EnvironmentManager.Environment> provideDefaultEnvProvider;
        Provider<DispatcherProvider> provideDispatcherProvider;
        Provider<EnvUtilsFacade> provideEnvUtilsFacadeProvider;
        Provider<DataStore<Preferences>> provideEnvironmentsPreferenceDataStoreProvider;
        Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
        Provider<DataStore<Preferences>> provideHeaderDataStoreProvider;
        /**
         * The flag is boxed because Provider needs a reference type, so a null from this provider
         * would throw when case 46 unboxes it.
         */
        Provider<Boolean> provideIsDebugProvider;
        Provider<kotlinx.serialization.json.Json> provideJsonProvider;
        Provider<com.norrino.pros.leads.manager.LeadsWebservice2> provideLeadsWebservice2Provider;
        /**
         * There are two OkHttpClient fields, and only the name decides which one a consumer
         * receives. They carry different interceptor sets, built in cases 12 and 17.
         */
        Provider<OkHttpClient> provideLegacyHttpClientProvider;
        Provider<Retrofit> provideLegacyRetrofitInstanceProvider;
        Provider<LogOutUseCase> provideLogOutUseCaseProvider;
        Provider<MessagesRepository> provideMessagesRepositoryProvider;
        Provider<DataStore<MessagingAuth>> provideMessagingAuthDataStoreProvider;
        Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;
        Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;
        Provider<OkHttpClient> provideOkHttpClientProvider;
        Provider<com.norrino.pros.opportunitycenter.webservice.OpportunityCenterWebService> provideOpportunityCenterWebServiceProvider;
        /**
         * Built on the main Retrofit (case 95), unlike the opportunity-center service, which sits
         * on the legacy Retrofit (case 92).
         */
        Provider<com.norrino.pros.opportunityleads.webservice.OpportunityDetailsWebService> provideOpportunityDetailsWebServiceProvider;

        /**
         * Provider whose behaviour is fixed by an integer id, so one class serves all the bindings
         * switched on in create2. It caches nothing itself. The id must match the type T of the
         * field that stores the provider, because create2 casts without a check and a mismatch
         * only shows up as a ClassCastException where the value is later used.
         */
        @Instrumented
        public static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Set once at construction and never changed. Any value the switch does not list
             * reaches the AssertionError default.
             */
            private final int id;

            /**
             * Back-reference to the owning component. Every case reaches the other Provider fields
             * and the module accessors through it, so all providers that share one component
             * resolve against the same graph.
             */
            private final SingletonCImpl singletonCImpl;

            /**
             * Nothing checks the id here, so a bad id is caught only when get() is first called.
             */
            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Calls create2 directly and stores no result, so each call runs the selected factory
             * or constructor again. For id 25, for example, every get() returns a new
             * CoroutineProvider.
             */
            @Override
            public T get() {
                return create2();
            }

            // Builds the singleton binding selected by this provider's id (ids 0 to 99).
            public final T create2() {
                // Each case returns directly, so no case falls through to the next. Dependencies
                // are pulled with get() as the arguments are evaluated, which means the first
                // request for a high-level binding can build many lower ones recursively.
                switch (id) {
                    // The login manager sits at the top of the messaging chain. It pulls the
                    // client manager (case 1), authentication repository (4), conversations
                    // repository (5), client conversation repository (3) and logout use case (8),
                    // and also calls messagingConfig() directly on the component rather than
                    // through a field.
                    case 0:
                    {
                        return (T) MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory.provideMessagingLoginManager(singletonCImpl.provideConversationsClientManagerProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.provideLogOutUseCaseProvider.get(), singletonCImpl.messagingConfig());
                    }
                    // Needs the application Context from Hilt's ApplicationContextModule and the
                    // token repository from case 2, which in turn needs case 3. So the first get()
                    // here builds case 3, then case 2, then this object.
                    case 1:
                    {
                        return (T) MessagingV2SingletonModule_ProvideConversationsClientManagerFactory.provideConversationsClientManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideConversationTokenRepositoryProvider.get(), singletonCImpl.messagingConfig());
                    }
                    // Its only dependency is the client conversation repository from case 3, which
                    // takes no arguments, so the two form the base of the messaging graph.
                    case 2:
                    {
                        return (T) MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory.provideConversationTokenRepository(singletonCImpl.provideClientConversationRepositoryProvider.get());
                    }
                    // Takes no arguments; this factory and the one in case 4 are leaf bindings
                    // that build nothing else.
                    case 3:
                    {
                        return (T) MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory.provideClientConversationRepository();
                    }
                    case 4:
                    {
                        return (T) MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory.provideMessagingAuthenticationRepository();
                    }
                    // Reads four other messaging bindings. Cases 1 and 7 also need the messaging
                    // database (6), so when the fields hand out shared instances, both
                    // repositories and the client manager work on one database.
                    case 5:
                    {
                        return (T) MessagingV2SingletonModule_ProvideConversationsRepositoryFactory.provideConversationsRepository(singletonCImpl.provideConversationsClientManagerProvider.get(), singletonCImpl.provideAngiMessagingDatabaseProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get());
                    }
                    // Built from the application Context alone; cases 5, 7, 8 and 88 all depend on
                    // it.
                    case 6:
                    {
                        return (T) MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory.provideAngiMessagingDatabase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    case 7:
                    {
                        return (T) MessagingV2SingletonModule_ProvideMessagesRepositoryFactory.provideMessagesRepository(singletonCImpl.provideConversationsClientManagerProvider.get(), singletonCImpl.provideAngiMessagingDatabaseProvider.get());
                    }
                    // Depends on the messaging database and on the same messagingConfig() call
                    // that cases 0 and 1 use.
                    case 8:
                    {
                        return (T) MessagingV2SingletonModule_ProvideLogOutUseCaseFactory.provideLogOutUseCase(singletonCImpl.provideAngiMessagingDatabaseProvider.get(), singletonCImpl.messagingConfig());
                    }
                    // The observer joins the messaging login manager (case 0) with the app's own
                    // conversation data source (10) and token repository (80). It also takes the
                    // shared coroutine scope (49) and the dispatcher provider (30), so it spans
                    // both the library messaging graph and the app graph.
                    case 9:
                    {
                        return (T) new MessagingAuthObserver(singletonCImpl.provideMessagingLoginManagerProvider.get(), singletonCImpl.proConversationDataSourceProvider.get(), singletonCImpl.conversationsClientTokenRepositoryProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get(), singletonCImpl.provideDispatcherProvider.get());
                    }
                    // The data source needs the conversations API (11), which needs the legacy
                    // OkHttp client (12). Resolving it therefore builds the whole authenticated
                    // HTTP stack before it returns.
                    case 10:
                    {
                        return (T) new ProConversationDataSource(singletonCImpl.provideConversationsApiProvider.get(), singletonCImpl.conversationsClientTokenRepositoryProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get());
                    }
                    // The conversations API takes the legacy client, EnvironmentManager (46) and
                    // Json (39) directly rather than a Retrofit instance, so it does not go
                    // through case 61.
                    case 11:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideConversationsApiFactory.provideConversationsApi(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideLegacyHttpClientProvider.get(), singletonCImpl.environmentManagerProvider.get(), singletonCImpl.provideJsonProvider.get());
                    }
                    // The legacy client combines the authenticator (13), AlAuthInterceptor (18),
                    // the auth-parameter interceptor (77), the HA-params interceptor (78),
                    // TestSettings and Json.
                    case 12:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideLegacyHttpClientFactory.provideLegacyHttpClient(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.alAuthenticatorProvider.get(), singletonCImpl.alAuthInterceptorProvider.get(), singletonCImpl.authParametersInterceptorOkHttp3Provider.get(), singletonCImpl.haParamsInterceptorProvider.get(), singletonCImpl.testSettingsProvider.get(), singletonCImpl.provideJsonProvider.get());
                    }
                    // AlAuthenticator receives alRepositoryProvider and provideAnalyticsProvider
                    // unresolved. Tracing an immediate get() shows why: case 14 (AlRepository)
                    // needs 15, which needs Retrofit 16, which needs client 17, which needs this
                    // authenticator again. Passing the Provider breaks that loop and leaves the
                    // repository to be fetched when it is first used.
                    case 13:
                    {
                        return (T) new AlAuthenticator(singletonCImpl.alRepositoryProvider, singletonCImpl.bindUnauthorizedFrameworkProvider.get(), singletonCImpl.provideAnalyticsProvider, singletonCImpl.alTokenManagerProvider.get());
                    }
                    // Resolves its webservice, DataStore helper, time utility, Json, split
                    // repository and analytics at once. The permissions repository is taken lazily
                    // because case 41 needs LeadsClientConfiguration (42), which calls
                    // alRepositoryProvider.get(), so an immediate get() would come back to this
                    // case.
                    case 14:
                    {
                        return (T) new AlRepository(singletonCImpl.provideAlWebserviceProvider.get(), singletonCImpl.alDataStoreUtilProvider.get(), singletonCImpl.timeUtilityProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.providePermissionsRepositoryProvider, singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());
                    }
                    // AlWebservice is created from the main Retrofit (16), not the legacy one.
                    case 15:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideAlWebserviceFactory.provideAlWebservice(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
                    }
                    // The main Retrofit is built from the client of case 17, the shared Json and
                    // the AlEnvironment DataStore (33). The AlWebservice, user-permission,
                    // pro-type and opportunity-details services (cases 15, 20, 28 and 95) are all
                    // created from it.
                    case 16:
                    {
                        return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideAlEnvironmentDataStoreProvider.get());
                    }
                    // The main client shares the authenticator and AlAuthInterceptor with the
                    // legacy client of case 12. In place of the legacy client's auth-parameter and
                    // HA-params interceptors, it uses AlInterceptor (32) and HeaderInterceptor
                    // (34).
                    case 17:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.alAuthenticatorProvider.get(), singletonCImpl.alAuthInterceptorProvider.get(), singletonCImpl.alInterceptorProvider.get(), singletonCImpl.headerInterceptorProvider.get(), singletonCImpl.testSettingsProvider.get(), singletonCImpl.provideJsonProvider.get());
                    }
                    // Resolves UserPermissionManager (19) and AlTokenManager (31) at once but the
                    // repository lazily. This avoids the same loop as case 13: AlRepository leads
                    // through cases 15 to 17 back to this interceptor.
                    case 18:
                    {
                        return (T) new AlAuthInterceptor(singletonCImpl.alRepositoryProvider, singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.alTokenManagerProvider.get());
                    }
                    // The web service and ProTypeManager arrive as Providers. The web service (20)
                    // needs Retrofit 16 and client 17, and client 17 needs AlAuthInterceptor (18),
                    // which needs this manager. The account access manager (29) can be resolved at
                    // once because case 29 takes only a Provider of this manager.
                    case 19:
                    {
                        return (T) new UserPermissionManager(singletonCImpl.provideUserPermissionWebServiceProvider, singletonCImpl.proTypeManagerProvider, singletonCImpl.provideProAccountAccessManagerProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // Built on the main Retrofit. Reaching here immediately from case 19 would
                    // close the loop through cases 16, 17, 18 and 19, which is why case 19
                    // receives it as a Provider.
                    case 20:
                    {
                        return (T) NetworkModule_ProvideUserPermissionWebServiceFactory.provideUserPermissionWebService(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
                    }
                    // ProTypeManager receives both SpInfoRepository and the pro-type web service
                    // (28) as Providers, and only Crashlytics at once, so building it starts no
                    // network stack.
                    case 21:
                    {
                        return (T) new ProTypeManager(singletonCImpl.spInfoRepositoryProvider, singletonCImpl.provideProTypeWebserviceProvider, singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    case 22:
                    {
                        return (T) new SpInfoRepository(singletonCImpl.alDataStoreUtilProvider.get());
                    }
                    // AlDataStoreUtil combines the Authentication proto store (24) and the
                    // preferences store (27). SpInfoRepository (22) reads through it.
                    case 23:
                    {
                        return (T) new AlDataStoreUtil(singletonCImpl.provideAuthenticationDataStoreProvider.get(), singletonCImpl.providePreferencesDataStoreProvider.get());
                    }
                    // The Authentication proto store is built from the application Context, the
                    // CoroutineProvider (25), protoDataStoreSupport() called directly on the
                    // component, and Crashlytics. Cases 33 and 81 use the same set of arguments
                    // for the AlEnvironment and MessagingAuth stores.
                    case 24:
                    {
                        return (T) com.norrino.pros.di.utility.UtilityModule_ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(SingletonCImpl.utilityModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.coroutineProvider.get(), singletonCImpl.protoDataStoreSupport(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // Plain constructor with no dependencies, used by the DataStore cases 24, 27,
                    // 33 and 81.
                    case 25:
                    {
                        return (T) new com.norrino.pros.utility.CoroutineProvider();
                    }
                    // Crashlytics comes from AppModule and is passed to many persistence and
                    // manager cases.
                    case 26:
                    {
                        return (T) AppModule_ProvideCrashlyticsFactory.provideCrashlytics(SingletonCImpl.appModule(singletonCImpl));
                    }
                    // Unlike the proto stores, this preferences store takes no
                    // protoDataStoreSupport() argument.
                    case 27:
                    {
                        return (T) com.norrino.pros.di.utility.UtilityModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(SingletonCImpl.utilityModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.coroutineProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // Pro-type web service on the main Retrofit. It is reached when ProTypeManager
                    // calls get() on its Provider.
                    case 28:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideProTypeWebserviceFactory.provideProTypeWebservice(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
                    }
                    // The local appModule variable behaves the same as calling the accessor
                    // inline. The manager receives userPermissionManagerProvider as a Provider
                    // because case 19 resolves this binding at once, so an immediate get() here
                    // would call straight back into case 19.
                    case 29:
                    {
                        AppModule appModule = SingletonCImpl.appModule(singletonCImpl);
                        return (T) AppModule_ProvideProAccountAccessManagerFactory.provideProAccountAccessManager(appModule, singletonCImpl.userPermissionManagerProvider, singletonCImpl.provideDispatcherProvider.get());
                    }
                    // The dispatcher provider comes from UtilityModule and is passed to the
                    // messaging, DataStore, split and lead cases alike.
                    case 30:
                    {
                        return (T) com.norrino.pros.di.utility.UtilityModule_ProvideDispatcherFactory.provideDispatcher(SingletonCImpl.utilityModule(singletonCImpl));
                    }
                    // AlTokenManager holds only a Provider of AlRepository. Cases 13 and 18
                    // resolve it at once, so an immediate repository here would reopen the same
                    // loop.
                    case 31:
                    {
                        return (T) new AlTokenManager(singletonCImpl.alRepositoryProvider);
                    }
                    // AlInterceptor reads the AlEnvironment proto store (33), the same store that
                    // case 16 gives to the main Retrofit.
                    case 32:
                    {
                        return (T) new com.norrino.pros.network.inteceptors.AlInterceptor(singletonCImpl.provideAlEnvironmentDataStoreProvider.get());
                    }
                    case 33:
                    {
                        return (T) com.norrino.pros.di.utility.UtilityModule_ProvideAlEnvironmentDataStoreFactory.provideAlEnvironmentDataStore(SingletonCImpl.utilityModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.coroutineProvider.get(), singletonCImpl.protoDataStoreSupport(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // HeaderInterceptor reads the header preferences store of case 35, one of the
                    // three DataStore<Preferences> bindings.
                    case 34:
                    {
                        return (T) new HeaderInterceptor(singletonCImpl.provideHeaderDataStoreProvider.get());
                    }
                    case 35:
                    {
                        return (T) AppModule_ProvideHeaderDataStoreFactory.provideHeaderDataStore(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // TestSettings wraps the ProDataStore of case 37, which in turn wraps the app
                    // preference store of case 38. Both HTTP clients take this object.
                    case 36:
                    {
                        return (T) new com.norrino.pros.utilities.TestSettings(singletonCImpl.provideDataStoreProvider.get());
                    }
                    case 37:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.DataStoreModule_ProvideDataStoreFactory.provideDataStore(SingletonCImpl.dataStoreModule(singletonCImpl), singletonCImpl.provideAppPreferenceDataStoreProvider.get(), singletonCImpl.provideDispatcherProvider.get());
                    }
                    // The app preference store is built with the dispatcher provider rather than
                    // the CoroutineProvider that the proto stores use.
                    case 38:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.DataStoreModule_ProvideAppPreferenceDataStoreFactory.provideAppPreferenceDataStore(SingletonCImpl.dataStoreModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // One Json binding is passed to both clients, both Retrofits, AlRepository,
                    // the conversations API and OpportunityLeadManager. Changing its settings
                    // affects every one of them.
                    case 39:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideJsonFactory.provideJson(SingletonCImpl.networkModule(singletonCImpl));
                    }
                    // TimeUtility has no dependencies; AlRepository (14) and the token repository
                    // (80) take it.
                    case 40:
                    {
                        return (T) new com.norrino.pros.utility.TimeUtility();
                    }
                    // Combines LeadsClientConfiguration (42) and the permission logger (53).
                    // AlRepository receives this binding as a Provider because case 42 depends on
                    // AlRepository.
                    case 41:
                    {
                        return (T) AppModule_ProvidePermissionsRepositoryFactory.providePermissionsRepository(SingletonCImpl.appModule(singletonCImpl), singletonCImpl.leadsClientConfigurationProvider.get(), singletonCImpl.leadsPermissionLoggerProvider.get());
                    }
                    // Needs the session manager (43), whose unified OkHttp framework (44) needs
                    // the authenticator and AlAuthInterceptor. Building this object therefore also
                    // builds the authenticated stack.
                    case 42:
                    {
                        return (T) new LeadsClientConfiguration(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.environmentManagerProvider.get(), singletonCImpl.alRepositoryProvider.get());
                    }
                    // The session manager combines the unified framework (44), the user agent from
                    // case 45 and SpInfoRepository.
                    case 43:
                    {
                        return (T) AppModule_ProvideSessionManagerFactory.provideSessionManager(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideUnifiedOkhttp3FrameworkProvider.get(), singletonCImpl.provideUserAgentProvider.get(), singletonCImpl.spInfoRepositoryProvider.get());
                    }
                    // Reuses the same authenticator and AlAuthInterceptor bindings as the two
                    // OkHttp clients.
                    case 44:
                    {
                        return (T) FrameworkModule_ProvideUnifiedOkhttp3FrameworkFactory.provideUnifiedOkhttp3Framework(SingletonCImpl.frameworkModule(singletonCImpl), singletonCImpl.alAuthenticatorProvider.get(), singletonCImpl.alAuthInterceptorProvider.get());
                    }
                    case 45:
                    {
                        return (T) AppModule_ProvideUserAgentFactory.provideUserAgent(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    // Reads the saved environments (47), the default environment (50), the
                    // AlEnvironment store, the env utils facade and the debug flag. The Boolean
                    // from case 52 is unboxed here with booleanValue().
                    case 46:
                    {
                        return (T) new EnvironmentManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.environmentsProvider.get(), singletonCImpl.provideDefaultEnvProvider.get(), singletonCImpl.provideAlEnvironmentDataStoreProvider.get(), singletonCImpl.provideEnvUtilsFacadeProvider.get(), singletonCImpl.provideIsDebugProvider.get().booleanValue());
                    }
                    // Pairs its preference store (48) with the app-wide CoroutineScope from case
                    // 49.
                    case 47:
                    {
                        return (T) new Environments(singletonCImpl.provideEnvironmentsPreferenceDataStoreProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get());
                    }
                    case 48:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.EnvironmentModule_ProvideEnvironmentsPreferenceDataStoreFactory.provideEnvironmentsPreferenceDataStore(SingletonCImpl.environmentModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    case 49:
                    {
                        return (T) AppModule_ProvideCoroutineScopeFactory.provideCoroutineScope(SingletonCImpl.appModule(singletonCImpl));
                    }
                    // The default environment comes from a method on the module instance itself
                    // rather than from a static factory class, unlike the neighbouring cases.
                    case 50:
                    {
                        return (T) SingletonCImpl.defaultEnvironmentModule(singletonCImpl).provideDefaultEnv();
                    }
                    case 51:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.AppModule_ProvideEnvUtilsFacadeFactory.provideEnvUtilsFacade(SingletonCImpl.appModule(singletonCImpl));
                    }
                    // Reads provideIsDebug() on AppModule and boxes it. Boolean.valueOf returns
                    // the cached Boolean.TRUE or Boolean.FALSE, so repeated calls return the same
                    // objects.
                    case 52:
                    {
                        return (T) Boolean.valueOf(SingletonCImpl.appModule(singletonCImpl).provideIsDebug());
                    }
                    case 53:
                    {
                        return (T) new com.norrino.pros.permissions.LeadsPermissionLogger(singletonCImpl.provideAnalyticsProvider.get());
                    }
                    // Analytics fans out to SegmentAnalyticsReporter (55), ProEventReporter (58)
                    // and SnowplowAnalyticsReporter (63). It is consumed at once by AlRepository
                    // (14) and by the loggers of cases 53 and 69.
                    case 54:
                    {
                        return (T) AppModule_ProvideAnalyticsFactory.provideAnalytics(SingletonCImpl.appModule(singletonCImpl), singletonCImpl.segmentAnalyticsReporterProvider.get(), singletonCImpl.proEventReporterProvider.get(), singletonCImpl.snowplowAnalyticsReporterProvider.get());
                    }
                    // Takes all three of its dependencies as Providers, so creating the reporter
                    // builds none of them.
                    case 55:
                    {
                        return (T) new com.norrino.pros.analytics.SegmentAnalyticsReporter(singletonCImpl.provideSegmentAnalyticsProvider, singletonCImpl.spInfoRepositoryProvider, singletonCImpl.provideSessionManagerProvider);
                    }
                    case 56:
                    {
                        return (T) AppModule_ProvideSegmentAnalyticsFactory.provideSegmentAnalytics(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideSprigDestinationProvider.get());
                    }
                    // Uses provideApplication rather than provideContext, so this destination
                    // receives the Application object itself.
                    case 57:
                    {
                        return (T) AppModule_ProvideSprigDestinationFactory.provideSprigDestination(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    // Resolves the session logger manager (59) and Firebase Analytics at once, but
                    // the session manager lazily.
                    case 58:
                    {
                        return (T) new com.norrino.pros.analytics.ProEventReporter(singletonCImpl.sessionLoggerManagerProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.provideSessionManagerProvider);
                    }
                    // The serializer comes from a static factory call made right here, so each run
                    // of this case asks the factory again rather than reading a shared field.
                    case 59:
                    {
                        return (T) new com.norrino.pros.sessionlogger.manager.SessionLoggerManager(singletonCImpl.provideSessionManagerProvider, singletonCImpl.spInfoRepositoryProvider, singletonCImpl.provideSessionLoggerWebserviceProvider, com.norrino.pros.di.utility.UtilityModule_ProvideSerializerFactory.provideSerializer(SingletonCImpl.utilityModule(singletonCImpl)));
                    }
                    // The session logger web service uses the legacy Retrofit of case 61, not the
                    // main one.
                    case 60:
                    {
                        return (T) NetworkModule_ProvideSessionLoggerWebserviceFactory.provideSessionLoggerWebservice(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    }
                    // The legacy Retrofit takes its settings from EnvironmentManager rather than
                    // from the AlEnvironment store that case 16 uses, and it is built on the
                    // legacy client of case 12. The session logger, sp-info, leads,
                    // opportunity-center and opportunity-lead services come from it.
                    case 61:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideLegacyRetrofitInstanceFactory.provideLegacyRetrofitInstance(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.environmentManagerProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideLegacyHttpClientProvider.get());
                    }
                    case 62:
                    {
                        return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    // SnowplowAnalyticsReporter resolves UserPermissionManager (19) at once, so
                    // building analytics can set off the user-permission chain.
                    case 63:
                    {
                        return (T) new SnowplowAnalyticsReporter(singletonCImpl.provideSnowplowTrackerProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.alDataStoreUtilProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get(), singletonCImpl.provideDispatcherProvider.get());
                    }
                    case 64:
                    {
                        return (T) AppModule_ProvideSnowplowTrackerFactory.provideSnowplowTracker(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.environmentManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get());
                    }
                    // Combines splitPreferences(), called on the component, the split manager (67)
                    // and the split test logger (69).
                    case 65:
                    {
                        return (T) new SplitRepository(singletonCImpl.splitPreferences(), singletonCImpl.provideSplitManagerProvider.get(), singletonCImpl.leadsSplitTestLoggerProvider.get());
                    }
                    case 66:
                    {
                        return (T) SplitModule_ProvideSplitPreferenceDataStoreFactory.provideSplitPreferenceDataStore(SingletonCImpl.splitModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    // Gathers the API key (68) together with the module's config, client config
                    // and options. The last three are built inline from splitModule on each run of
                    // this case.
                    case 67:
                    {
                        return (T) SplitModule_ProvideSplitManagerFactory.provideSplitManager(SingletonCImpl.splitModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideSplitApiKeyProvider.get(), SingletonCImpl.splitModule(singletonCImpl).splitConfig(), SplitModule_ProvideSplitClientConfigFactory.provideSplitClientConfig(SingletonCImpl.splitModule(singletonCImpl)), SplitModule_ProvideSplitOptionsFactory.provideSplitOptions(SingletonCImpl.splitModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get());
                    }
                    case 68:
                    {
                        return (T) SplitKeyModule_ProvideSplitApiKeyFactory.provideSplitApiKey(SingletonCImpl.splitKeyModule(singletonCImpl));
                    }
                    case 69:
                    {
                        return (T) new com.norrino.pros.utility.split.LeadsSplitTestLogger(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.snowplowAnalyticsReporterProvider.get());
                    }
                    // Receives AlRepository and SpInfoManager as Providers. The authenticator in
                    // case 13 resolves this framework at once, so an immediate AlRepository here
                    // would bring back the loop through cases 13 to 17.
                    case 70:
                    {
                        AppModule appModule = SingletonCImpl.appModule(singletonCImpl);
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
                        return (T) AppModule_BindUnauthorizedFrameworkFactory.bindUnauthorizedFramework(appModule, context, singletonCImpl.alRepositoryProvider, singletonCImpl.spInfoManagerProvider);
                    }
                    // SpInfoManager takes ten of its fifteen arguments as Providers. Only the data
                    // store, the model converter and PeriodicSyncManager are resolved at once,
                    // along with the Context and an inline serializer.
                    case 71:
                    {
                        return (T) new SpInfoManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideDataStoreProvider.get(), com.norrino.pros.di.utility.UtilityModule_ProvideSerializerFactory.provideSerializer(SingletonCImpl.utilityModule(singletonCImpl)), singletonCImpl.provideSpInfoWebserviceProvider, singletonCImpl.spInfoModelConverterProvider.get(), singletonCImpl.splitRepositoryProvider, singletonCImpl.provideSessionManagerProvider, singletonCImpl.provideAnalyticsProvider, singletonCImpl.testSettingsProvider, singletonCImpl.provideSpInfoDaoProvider, singletonCImpl.provideCrashlyticsProvider, singletonCImpl.periodicSyncManagerProvider.get(), singletonCImpl.userPermissionManagerProvider, singletonCImpl.provideCoroutineScopeProvider, singletonCImpl.provideDispatcherProvider);
                    }
                    // The sp-info web service sits on the legacy Retrofit.
                    case 72:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideSpInfoWebserviceFactory.provideSpInfoWebservice(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    }
                    case 73:
                    {
                        return (T) new com.norrino.pros.spinfomanager.manager.SpInfoModelConverter();
                    }
                    // The sp-info DAO is obtained from the HAProDatabase built in case 75.
                    case 74:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.DatabaseModule_ProvideSpInfoDaoFactory.provideSpInfoDao(singletonCImpl.provideDatabaseProvider.get());
                    }
                    case 75:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.DatabaseModule_ProvideDatabaseFactory.provideDatabase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    case 76:
                    {
                        return (T) new PeriodicSyncManager();
                    }
                    // Depends only on SpInfoRepository and is added only to the legacy client of
                    // case 12.
                    case 77:
                    {
                        return (T) new com.norrino.pros.webservice.AuthParametersInterceptorOkHttp3(singletonCImpl.spInfoRepositoryProvider.get());
                    }
                    // Needs the Context, the ResourceProvider (79) and the session manager (43).
                    case 78:
                    {
                        return (T) new com.norrino.pros.network.inteceptors.HaParamsInterceptor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.resourceProvider.get(), singletonCImpl.provideSessionManagerProvider.get());
                    }
                    case 79:
                    {
                        return (T) new com.norrino.pros.utilities.di.ResourceProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    // Resolves SpInfoManager (71), the conversations API (11), the MessagingAuth
                    // proto store (81) and TimeUtility at once.
                    case 80:
                    {
                        return (T) new ConversationsClientTokenRepository(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideConversationsApiProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideMessagingAuthDataStoreProvider.get(), singletonCImpl.timeUtilityProvider.get());
                    }
                    case 81:
                    {
                        return (T) com.norrino.pros.di.utility.UtilityModule_ProvideMessagingAuthDataStoreFactory.provideMessagingAuthDataStore(SingletonCImpl.utilityModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.coroutineProvider.get(), singletonCImpl.protoDataStoreSupport(), singletonCImpl.provideCrashlyticsProvider.get());
                    }
                    case 82:
                    {
                        return (T) AppModule_ProvideFrameworkServiceFactory.provideFrameworkService(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideUnifiedOkhttp3FrameworkProvider.get());
                    }
                    // All twenty-two arguments are resolved at once, so the first get() builds the
                    // lead DAOs, the messaging details repository, the lead and opportunity web
                    // services and OpportunityLeadManager. The serializer and the lead-details
                    // source are created inline by static factory calls rather than read from
                    // fields.
                    case 83:
                    {
                        return (T) new LeadDetailsManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), com.norrino.pros.di.utility.UtilityModule_ProvideSerializerFactory.provideSerializer(SingletonCImpl.utilityModule(singletonCImpl)), com.norrino.pros.di.hiltmigration.AppModule_ProvideLeadDetailsSourceFactory.provideLeadDetailsSource(SingletonCImpl.appModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.periodicSyncManagerProvider.get(), singletonCImpl.spLeadDAOProvider.get(), singletonCImpl.activityDAOProvider.get(), singletonCImpl.provideLeadsWebservice2Provider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideOpportunityCenterWebServiceProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.opportunityLeadManagerProvider.get(), singletonCImpl.provideEvdeNorManagerProvider.get(), singletonCImpl.leadMessagingDetailsRepositoryProvider.get(), singletonCImpl.spLeadTransformerProvider.get(), singletonCImpl.leadSearchContextTransformerProvider.get(), singletonCImpl.provideCustomerCommWebserviceProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.spLeadContentProviderUriBuilderProvider.get());
                    }
                    // SpLeadDAO and ActivityDAO (85) both take QuestionAnswerDAOHelper (86).
                    // SpLeadDAO also takes ActivityDAO itself and the messaging details repository
                    // (87).
                    case 84:
                    {
                        return (T) new SpLeadDAO(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.activityDAOProvider.get(), singletonCImpl.questionAnswerDAOHelperProvider.get(), singletonCImpl.leadMessagingDetailsRepositoryProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.spLeadContentProviderUriBuilderProvider.get());
                    }
                    case 85:
                    {
                        return (T) new com.norrino.pros.database.ActivityDAO(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.questionAnswerDAOHelperProvider.get());
                    }
                    case 86:
                    {
                        return (T) new com.norrino.pros.database.QuestionAnswerDAOHelper();
                    }
                    // Reads the conversations DAO (88), which comes from the messaging database of
                    // case 6. Lead details and the messaging library therefore share that
                    // database.
                    case 87:
                    {
                        return (T) new LeadMessagingDetailsRepository(singletonCImpl.provideConversationsDaoProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());
                    }
                    case 88:
                    {
                        return (T) MessagingModule_ProvideConversationsDaoFactory.provideConversationsDao(singletonCImpl.provideAngiMessagingDatabaseProvider.get());
                    }
                    case 89:
                    {
                        return (T) new com.norrino.pros.utilities.dateutility.DateUtility(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    case 90:
                    {
                        return (T) new com.norrino.pros.contentproviders.SpLeadContentProviderUriBuilder();
                    }
                    case 91:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideLeadsWebservice2Factory.provideLeadsWebservice2(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    }
                    case 92:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideOpportunityCenterWebServiceFactory.provideOpportunityCenterWebService(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    }
                    // Uses the opportunity-lead service on the legacy Retrofit (94) together with
                    // the details service on the main Retrofit (95).
                    case 93:
                    {
                        return (T) new OpportunityLeadManager(singletonCImpl.provideOpportunityLeadWebserviceProvider.get(), singletonCImpl.provideOpportunityDetailsWebServiceProvider.get(), singletonCImpl.opportunityLeadsTestDataProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideJsonProvider.get());
                    }
                    case 94:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideOpportunityLeadWebserviceFactory.provideOpportunityLeadWebservice(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    }
                    case 95:
                    {
                        return (T) com.norrino.pros.di.network.NetworkModule_ProvideOpportunityDetailsWebServiceFactory.provideOpportunityDetailsWebService(SingletonCImpl.networkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
                    }
                    // Has no dependencies and is injected into the manager of case 93.
                    case 96:
                    {
                        return (T) new com.norrino.pros.opportunityleads.OpportunityLeadsTestData();
                    }
                    // Built from AppModule and the Context, then handed to LeadDetailsManager.
                    case 97:
                    {
                        return (T) com.norrino.pros.di.hiltmigration.AppModule_ProvideEvdeNorManagerFactory.provideEvdeNorManager(SingletonCImpl.appModule(singletonCImpl), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
                    }
                    case 98:
                    {
                        return (T) new com.norrino.pros.leads.manager.transformer.SpLeadTransformer();
                    }
                    case 99:
                    {
                        return (T) new com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer();
                    }
                    // Any id outside the listed cases ends up here. The AssertionError carries the
                    // id, so a provider created with id 100 fails with the message 100 on its
                    // first get().
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
