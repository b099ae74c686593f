/*
 * Holds the application-wide object graph: one Provider field for each shared dependency, from
 * HTTP clients and Retrofit instances to repositories, managers and DataStores, plus the thirteen
 * module objects those providers draw from. The constructor stores each module in a private final
 * field and then runs ten setup steps in a fixed order, passing every step the same thirteen
 * modules. Code elsewhere reaches a dependency by calling get() on the matching Provider field, or
 * reaches a module through the static getters, which read it from the instance they are passed.
 * Three objects are never cached in fields and are built anew on every call: the active
 * conversation cache, the AES cipher provider, and the stream crypto engine that wraps a freshly
 * built cipher provider.
 */
package com.norrino.pros;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.belnomex.angipropreferences.permissions.UserAttributeService;
import com.belnomex.datastore.MessagingAuth;
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evdenor.manager.EvdeNorManager;
import com.segment.analytics.kotlin.core.Analytics;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.analytics.SegmentAnalyticsReporter;
import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter;
import com.norrino.pros.apprating.RateThisAppDataSource;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.contentproviders.SpLeadUriBuilder;
import com.norrino.pros.data.tasks.TasksDataSource;
import com.norrino.pros.database.LeadDatabaseHelper;
import com.norrino.pros.database.QuestionJsonMapper;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.deeplink.shorturl.ShortUrlManager;
import com.norrino.pros.deeplink.shorturl.ShortUrlService;
import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.deeplink.tracking.TrackingUrlService;
import com.norrino.pros.di.hiltmigration.AppModule;
import com.norrino.pros.di.hiltmigration.AuthModule;
import com.norrino.pros.di.hiltmigration.EnvironmentModule;
import com.norrino.pros.di.hiltmigration.EnvironmentsDataStoreModule;
import com.norrino.pros.di.hiltmigration.LeadsDataStoreModule;
import com.norrino.pros.di.hiltmigration.SharedServiceModule;
import com.norrino.pros.di.hiltmigration.SplitApiKeyModule;
import com.norrino.pros.di.hiltmigration.SplitModule;
import com.norrino.pros.di.network.NetworkModule;
import com.norrino.pros.di.utility.DataStoreModule;
import com.norrino.pros.di.utility.KeyStoreFactory;
import com.norrino.pros.di.utility.NamedStringOneFactory;
import com.norrino.pros.di.utility.NamedStringTwoFactory;
import com.norrino.pros.di.utility.SecurityModule;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsApi;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsDisplayRule;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase;
import com.norrino.pros.insights.network.ResponseTimeRepository;
import com.norrino.pros.insights.network.ResponseTimeService;
import com.norrino.pros.leads.manager.LeadService;
import com.norrino.pros.leads.manager.transformer.PipelineLeadTransformer;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessagesModule;
import com.norrino.pros.messaging.quickmessage.data.QuickMessageTemplateRepository;
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository;
import com.norrino.pros.migration.MigrationApi;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.onboarding.webservice.OnboardingWebService;
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterService;
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository;
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadApi;
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadDetailsApi;
import com.norrino.pros.persistence.dao.ReviewDao;
import com.norrino.pros.persistence.dao.SpInfoDao;
import com.norrino.pros.profile.webservice.PhotoAlbumApi;
import com.norrino.pros.profile.webservice.ProfileApi;
import com.norrino.pros.ratingsandreviews.manager.ReviewMapper;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.ratingsandreviews.v3.data.RatingsApi;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.ratingsandreviews.webservice.ReviewService;
import com.norrino.pros.recommendations.RecommendationsRepository;
import com.norrino.pros.recommendations.RecommendationsReviewsRepository;
import com.norrino.pros.representative.manager.RepresentativeManager;
import com.norrino.pros.representative.webservice.RepresentativeInfoService;
import com.norrino.pros.service.SharedAdsConfig;
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager;
import com.norrino.pros.sessionlogger.webservice.SessionDetailApi;
import com.norrino.pros.settings.team.webservice.AccountPermissionApi;
import com.norrino.pros.settings.team.webservice.UserAssociationRepository;
import com.norrino.pros.spinfomanager.SpInfoApi;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.spinfomanager.SubscriptionPackageApi;
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.tasksandgeos.webservice.ProAccountService;
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.userpermissions.UserPermissionService;
import com.norrino.pros.userpermissions.delegation.ProAccountAccessManager;
import com.norrino.pros.utilities.RootDetector;
import com.norrino.pros.utilities.TestSettingsRepository;
import com.norrino.pros.utilities.UrlValidator;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.pros.utility.TimeUtility;
import com.norrino.sharedcomponents.HttpClientConfig2;
import com.norrino.sharedcomponents.QuickMessageUseCase;
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi;
import com.norrino.sharedcomponents.crypto.AesCipherProvider;
import com.norrino.sharedcomponents.crypto.StreamCryptoImpl;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitRepository;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.teldaro.destination.SprigDestination;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import ru.noties.markwon.Markwon;

/**
 * Serves only as a container for SingletonCImpl and declares no state or methods of its own.
 */
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

  /**
   * Because the class is static and final, it can be created without a ViewModelComponents
   * instance and cannot be subclassed. Everything it needs arrives through the constructor
   * modules.
   */
  @Instrumented
  public static final class SingletonCImpl extends AppHiltComponents.ApplicationComponent {
    /**
     * The Provider fields are package-private and not final. They are filled during the
     * constructor's setup steps, so code that reads one before construction finishes sees null.
     * Once set, calling get() on a field is how any shared object in this graph is obtained.
     */
    Provider<AutomatedMessageApi> provideLeadsAutomatedMessagesServiceProvider;

    Provider<LeadService> provideLeadsWebservice2Provider;

    /**
     * This is one of two OkHttpClient providers; the other is provideOkHttpClientProvider. The
     * type alone does not tell them apart, so choose by field name when wiring a consumer.
     */
    Provider<OkHttpClient> provideLegacyHttpClientProvider;

    /**
     * This is one of five Retrofit providers, alongside the connected-numbers, insights, reviews
     * and plain provideRetrofitProvider fields. Each is a separate field, so injecting the wrong
     * one compiles fine but points calls at a different Retrofit instance.
     */
    Provider<Retrofit> provideLegacyRetrofitInstanceProvider;

    Provider<LogOutUseCase> provideLogOutUseCaseProvider;

    Provider<Markwon> provideMarkwonProvider;

    Provider<MessagesRepository> provideMessagesRepositoryProvider;

    /**
     * This DataStore is typed by MessagingAuth rather than Preferences, so it cannot be confused
     * with the preference stores at compile time.
     */
    Provider<DataStore<MessagingAuth>> provideMessagingAuthDataStoreProvider;

    Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

    /**
     * This is one of five DataStore<Preferences> providers, alongside the general preferences,
     * rate-this-app, split-override and subscription-budget fields. activeConversationCache reads
     * this one on every call, so swapping it changes where conversation state is kept.
     */
    Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;

    Provider<MigrationApi> provideMigrationWebServiceProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<LeadDatabaseHelper> provideOldDbProvider;

    Provider<OnboardingWebService> provideOnboardingWebServiceProvider;

    Provider<OpportunityCenterService> provideOpportunityCenterWebServiceProvider;

    Provider<OpportunityLeadDetailsApi> provideOpportunityDetailsWebServiceProvider;

    Provider<OpportunityLeadApi> provideOpportunityLeadWebserviceProvider;

    Provider<ParticipantsRepository> provideParticipantsRepositoryProvider;

    Provider<UserAttributeService> providePermissionsRepositoryProvider;

    Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    Provider<ProAccountAccessManager> provideProAccountAccessManagerProvider;

    Provider<SubscriptionPackageApi> provideProTypeWebserviceProvider;

    Provider<ProfileApi> provideProfileWebServiceProvider;

    Provider<PhotoAlbumApi> provideProjectPhotosWebserviceProvider;

    Provider<EvdeNorManager> provideEvdeNorManagerProvider;

    Provider<QuickMessageUseCase> provideQuickMessageUseCaseProvider;

    /**
     * Despite its name, this field yields a DataStore<Preferences>. The RateThisAppDataSource
     * object itself comes from rateThisAppDataSourceProvider, so the two fields are not
     * interchangeable.
     */
    Provider<DataStore<Preferences>> provideRateThisAppDataSourceProvider;

    Provider<RecommendedZipsApi> provideRecommendedZipsWebserviceProvider;

    Provider<RepresentativeInfoService> provideRepresentativeWebserviceProvider;

    Provider<ResponseTimeService> provideResponseTimeWebserviceProvider;

    /**
     * This Retrofit provider and the insights and reviews providers below it share one type, so a
     * mix-up between them still compiles.
     */
    Provider<Retrofit> provideRetrofitConnectedNumbersProvider;

    Provider<Retrofit> provideRetrofitInsightsProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<Retrofit> provideRetrofitReviewsProvider;

    Provider<RetryMessagingLoginUseCase> provideRetryMessagingLoginUseCaseProvider;

    Provider<ReviewDao> provideReviewDaoProvider;

    Provider<ReviewService> provideReviewWebServiceProvider;

    Provider<RatingsApi> provideReviewsApiProvider;

    Provider<Analytics> provideSegmentAnalyticsProvider;

    Provider<SessionDetailApi> provideSessionLoggerWebserviceProvider;

    Provider<SessionManager> provideSessionManagerProvider;

    Provider<SharedAdsConfig> provideSharedAdsConfigProvider;

    Provider<ShortUrlService> provideShortUrlWebServiceProvider;

    Provider<TrackerController> provideSnowplowTrackerProvider;

    Provider<SpInfoDao> provideSpInfoDaoProvider;

    Provider<SpInfoApi> provideSpInfoWebserviceProvider;

    /**
     * This is one of three Provider<String> fields, together with provideSprigEnvironmentProvider
     * and provideUserAgentProvider. Nothing but the field name distinguishes them.
     */
    Provider<String> provideSplitApiKeyProvider;

    Provider<SplitManager> provideSplitManagerProvider;

    Provider<DataStore<Preferences>> provideSplitOverrideDataStoreProvider;

    Provider<SprigDestination> provideSprigDestinationProvider;

    /**
     * This String provider sits next to provideSprigDestinationProvider, yet both fields are
     * independent entries in the graph.
     */
    Provider<String> provideSprigEnvironmentProvider;

    Provider<DataStore<Preferences>> provideSubscriptionBudgetDataSourceProvider;

    Provider<ProAccountService> provideTasksAndGeosWebserviceProvider;

    Provider<TrackingUrlService> provideTrackingUrlWebserviceProvider;

    Provider<HttpClientConfig2> provideUnifiedOkhttp3FrameworkProvider;

    /**
     * Like the other two String providers, this field can only be told apart from them by its
     * name.
     */
    Provider<String> provideUserAgentProvider;

    Provider<AccountPermissionApi> provideUserAssociationWebServiceProvider;

    Provider<UserPermissionService> provideUserPermissionWebServiceProvider;

    Provider<PushNotificationManager> pushNotificationManagerProvider;

    Provider<QuestionJsonMapper> questionAnswerDAOHelperProvider;

    Provider<QuickMessageTemplateRepository> quickMessageTemplateRepositoryProvider;

    /**
     * This field holds the RateThisAppDataSource object. The Preferences store with a similar name
     * is provideRateThisAppDataSourceProvider.
     */
    Provider<RateThisAppDataSource> rateThisAppDataSourceProvider;

    Provider<RateThisAppRepository> rateThisAppRepositoryProvider;

    Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;

    Provider<RecommendationsRepository> recommendationsRepositoryProvider;

    Provider<RecommendationsReviewsRepository> recommendationsReviewsRepositoryProvider;

    Provider<RecommendedZipsDisplayRule> recommendedZipsDisplayRuleProvider;

    Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider;

    Provider<RecommendedZipsUseCase> recommendedZipsUseCaseProvider;

    Provider<RepresentativeManager> representativeManagerProvider;

    Provider<ResourceProvider> resourceProvider;

    Provider<ResponseTimeRepository> responseTimeRepositoryProvider;

    Provider<ReviewsManager> reviewsManagerProvider;

    Provider<ReviewMapper> reviewsModelConverterProvider;

    Provider<ReviewsRepository> reviewsRepositoryProvider;

    Provider<RootDetector> rootDetectorProvider;

    Provider<SegmentAnalyticsReporter> segmentAnalyticsReporterProvider;

    Provider<SessionLoggerManager> sessionLoggerManagerProvider;

    Provider<ShortUrlManager> shortUrlManagerProvider;

    Provider<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider;

    Provider<SpInfoManager> spInfoManagerProvider;

    Provider<SpInfoModelConverter> spInfoModelConverterProvider;

    Provider<SpInfoRepository> spInfoRepositoryProvider;

    Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider;

    Provider<SpLeadDAO> spLeadDAOProvider;

    Provider<PipelineLeadTransformer> spLeadTransformerProvider;

    Provider<SplitRepository> splitRepositoryProvider;

    Provider<SprigManager> sprigWrapperProvider;

    Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

    Provider<TasksDataSource> tasksDataSourceProvider;

    Provider<TestSettingsRepository> testSettingsProvider;

    Provider<TimeUtility> timeUtilityProvider;

    Provider<TrackingUrlManager> trackingUrlManagerProvider;

    Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider;

    Provider<UpdateLeadNotificationFlowManager> updateLeadNotificationFlowManagerProvider;

    Provider<UrlValidator> urlValidatorProvider;

    Provider<UserAssociationRepository> userAssociationRepositoryProvider;

    Provider<UserPermissionManager> userPermissionManagerProvider;

    Provider<ZipPromptRepository> zipPromptRepositoryProvider;

    /**
     * This self reference is initialized at declaration, so it is already set when the constructor
     * body starts. That makes it available to anything created during the setup steps that needs
     * the component.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each module field is final and assigned exactly once in the constructor.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Several module fields are named differently from their types. For example, leadsModule holds
     * an AppModule, utilityModule a DataStoreModule, unifiedModule an AuthModule and
     * dataStoreModule a LeadsDataStoreModule, so search by type when tracing where a provider
     * comes from.
     */
    private final AppModule leadsModule;

    private final NetworkModule networkModule;

    private final DataStoreModule utilityModule;

    /**
     * Besides being passed to setup, this module is read directly by cryptoManager on every call,
     * so it must stay set for the component's whole life.
     */
    private final SecurityModule securityModule;

    private final LeadsDataStoreModule dataStoreModule;

    private final AuthModule unifiedModule;

    private final EnvironmentsDataStoreModule environmentsPreferenceModule;

    private final EnvironmentModule environmentModule;

    private final SplitModule leadsSplitModule;

    private final SplitApiKeyModule splitApiKeyModule;

    private final SharedServiceModule sharedAdsConfigModule;

    /**
     * The leadsAutomatedMessagesModule field holds the AutomatedMessagesModule and is reachable
     * from outside through getLeadsAutomatedMessagesModule.
     */
    private final AutomatedMessagesModule leadsAutomatedMessagesModule;

    /**
     * The parameters are ordered by the name of the field each one fills, not by type, and every
     * setup call repeats that exact order. Adding a module therefore means adding it at the same
     * position in this signature and in all ten calls; a wrong position with a matching type would
     * still compile.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LeadsDataStoreModule dataStoreModuleParam,
        EnvironmentModule environmentModuleParam,
        EnvironmentsDataStoreModule environmentsPreferenceModuleParam,
        AutomatedMessagesModule leadsAutomatedMessagesModuleParam,
        AppModule leadsModuleParam, SplitModule leadsSplitModuleParam, NetworkModule networkModuleParam,
        SecurityModule securityModuleParam, SharedServiceModule sharedAdsConfigModuleParam,
        SplitApiKeyModule splitApiKeyModuleParam, AuthModule unifiedModuleParam, DataStoreModule utilityModuleParam) {
      // All module fields are stored before any setup step runs. Anything those steps create that
      // later reads a module through the static getters or instance fields therefore finds it
      // already set.
      applicationContextModule = applicationContextModuleParam;
      leadsModule = leadsModuleParam;
      networkModule = networkModuleParam;
      utilityModule = utilityModuleParam;
      securityModule = securityModuleParam;
      dataStoreModule = dataStoreModuleParam;
      unifiedModule = unifiedModuleParam;
      environmentsPreferenceModule = environmentsPreferenceModuleParam;
      environmentModule = environmentModuleParam;
      leadsSplitModule = leadsSplitModuleParam;
      splitApiKeyModule = splitApiKeyModuleParam;
      sharedAdsConfigModule = sharedAdsConfigModuleParam;
      leadsAutomatedMessagesModule = leadsAutomatedMessagesModuleParam;
      // Provider setup is split across several methods, run in this order.
      initialize(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      // Each step receives the same arguments in the same order as the first, so the steps differ
      // only in what they set up, not in what they are given.
      initialize2(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize3(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize4(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize5(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize6(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize7(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize8(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      initialize9(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
      // This is the final step and the last statement of the constructor. The component is ready
      // for use only after this call returns.
      initialize10(applicationContextModuleParam, dataStoreModuleParam, environmentModuleParam,
          environmentsPreferenceModuleParam, leadsAutomatedMessagesModuleParam, leadsModuleParam,
          leadsSplitModuleParam, networkModuleParam, securityModuleParam, sharedAdsConfigModuleParam,
          splitApiKeyModuleParam, unifiedModuleParam, utilityModuleParam);
    }

    /**
     * These static getters let code outside SingletonCImpl reach its private module fields. Each
     * one takes the component explicitly and dereferences it without a check, so passing null
     * throws NullPointerException.
     */
    public static LeadsDataStoreModule getDataStoreModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.dataStoreModule;
    }

    public static EnvironmentModule getEnvironmentModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.environmentModule;
    }

    public static EnvironmentsDataStoreModule getEnvironmentsPreferenceModule(
        SingletonCImpl singletonCImpl) {
      return singletonCImpl.environmentsPreferenceModule;
    }

    public static AutomatedMessagesModule getLeadsAutomatedMessagesModule(
        SingletonCImpl singletonCImpl) {
      return singletonCImpl.leadsAutomatedMessagesModule;
    }

    /**
     * Returns the AppModule, which is stored under the name leadsModule.
     */
    public static AppModule getLeadsModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.leadsModule;
    }

    public static SplitModule getLeadsSplitModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.leadsSplitModule;
    }

    public static NetworkModule getNetworkModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.networkModule;
    }

    public static SharedServiceModule getSharedAdsConfigModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.sharedAdsConfigModule;
    }

    public static SplitApiKeyModule getSplitApiKeyModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.splitApiKeyModule;
    }

    /**
     * Returns the AuthModule, which is stored under the name unifiedModule.
     */
    public static AuthModule getUnifiedModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.unifiedModule;
    }

    /**
     * Returns the DataStoreModule, which is stored under the name utilityModule.
     */
    public static DataStoreModule getUtilityModule(
        SingletonCImpl singletonCImpl) {
      return singletonCImpl.utilityModule;
    }

    /**
     * Gives access to the module that carries the application context, again read from the
     * instance passed in.
     */
    public static ApplicationContextModule getApplicationContextModule(
        SingletonCImpl singletonCImpl) {
      return singletonCImpl.applicationContextModule;
    }

    /**
     * Each call builds a new ActiveConversationCache, so callers never share a cache object. What
     * they may share is the messaging-prefs DataStore it wraps, which is obtained by calling get()
     * on that provider at the moment of the call.
     */
    public ActiveConversationCache activeConversationCache() {
      return new ActiveConversationCache(provideMessagingPrefsDataStoreProvider.get());
    }

    /**
     * The three constructor arguments are evaluated left to right on every call: a named string
     * from the first factory, a key store, then a named string from the second factory, all drawn
     * from securityModule. The result is a new AesCipherProvider each time, not a shared
     * singleton.
     */
    public AesCipherProvider cryptoManager() {
      return new AesCipherProvider(NamedStringOneFactory.provideString(securityModule), KeyStoreFactory.provideKeyStore(securityModule), NamedStringTwoFactory.provideString(securityModule));
    }

    /**
     * This method wraps a freshly built cryptoManager() result. Every engine therefore has its own
     * cipher provider, and a separate call to cryptoManager never returns the instance held inside
     * an engine.
     */
    public StreamCryptoImpl cryptoEngine() {
      return new StreamCryptoImpl(cryptoManager());
    }
  }
}
