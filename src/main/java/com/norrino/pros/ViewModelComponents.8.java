/*
 * Holds the application-wide Dagger graph for singleton-level objects: SingletonCImpl keeps one
 * Provider field per binding, and SwitchingProvider builds whichever binding its integer id
 * selects. When get() runs, createInstance switches on the id, collects every dependency from the
 * enclosing SingletonCImpl's provider fields or module getters, and then either calls a module
 * factory method or invokes a constructor directly. Dependencies are resolved depth first, so
 * asking for one object can set off a chain of nested get() calls that run other cases before the
 * current constructor is reached. Where a binding receives a Provider rather than its value,
 * creating that dependency waits until the consumer asks for it. Two assisted factories, for
 * MessageThreadManager and OnboardingPresenter, combine arguments from the caller with objects
 * from the graph each time create is called.
 */
package com.norrino.pros;

import android.app.AlarmManager;
import android.content.Intent;
import android.location.Geocoder;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obridex.androidmessaging.util.AngiMessagingDateUtility;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideDateUtilityFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentificationRepository;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.app.PhoneCallObserverEventEmitter;
import com.norrino.pros.apprating.RateThisAppDataSource;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.appupdate.AppUpdateRepository;
import com.norrino.pros.banners.BannerDataSource;
import com.norrino.pros.banners.BannerRepository;
import com.norrino.pros.connectivity.Connectivity;
import com.norrino.pros.creditreport.repository.CreditRequestRepositoryImpl;
import com.norrino.pros.data.tasks.TasksDataSource;
import com.norrino.pros.di.MessagingDependencies;
import com.norrino.pros.di.hiltmigration.AlarmManagerFactory;
import com.norrino.pros.di.hiltmigration.MarkwonFactory;
import com.norrino.pros.di.hiltmigration.ServiceClientFactory;
import com.norrino.pros.di.hiltmigration.PreferencesDataStoreFactory;
import com.norrino.pros.di.hiltmigration.ClientIdentificationInterceptorFactory;
import com.norrino.pros.di.hiltmigration.ApplicationDataStoreFactory;
import com.norrino.pros.di.hiltmigration.ClientIdentificationRepositoryFactory2;
import com.norrino.pros.di.hiltmigration.ProDataDaoFactory;
import com.norrino.pros.di.hiltmigration.UserAgentFactory;
import com.norrino.pros.di.hiltmigration.NamedPreferencesDataStoreFactory;
import com.norrino.pros.di.hiltmigration.GeocoderFactory;
import com.norrino.pros.di.hiltmigration.GlideRequestManagerFactory;
import com.norrino.pros.di.hiltmigration.CharSequenceFactory;
import com.norrino.pros.di.hiltmigration.IntercomFactory;
import com.norrino.pros.di.hiltmigration.UtilitiesFactory;
import com.norrino.pros.di.network.ProfileWebServiceFactory;
import com.norrino.pros.di.network.LeadsManagerServiceFactory;
import com.norrino.pros.di.network.AppVersionServiceFactory;
import com.norrino.pros.di.network.WebServiceFactory;
import com.norrino.pros.di.network.WebServiceFactory2;
import com.norrino.pros.di.network.RatingsAndReviewsServiceFactory;
import com.norrino.pros.di.network.RatingsAndReviewsDataSourceFactory;
import com.norrino.pros.di.network.DeleteAccountRepositoryFactory;
import com.norrino.pros.di.network.ProfileApiFactory;
import com.norrino.pros.di.network.RepresentativeServiceFactory;
import com.norrino.pros.di.network.ZipsRepositoryFactory;
import com.norrino.pros.di.network.TeamServiceFactory;
import com.norrino.pros.di.network.NetworkMigrationApiFactory;
import com.norrino.pros.di.network.OnboardingWebServiceFactory;
import com.norrino.pros.di.network.LeadFlowServiceFactory;
import com.norrino.pros.di.network.TasksAndGeosServiceFactory;
import com.norrino.pros.di.network.AutomatedMessagesApiFactory;
import com.norrino.pros.di.network.StatementsAndBillingServiceFactory;
import com.norrino.pros.di.network.ConnectedNumbersFactory;
import com.norrino.pros.di.network.MainRetrofitFactory;
import com.norrino.pros.di.network.AppWebServiceFactory;
import com.norrino.pros.di.network.AppRetrofitFactory;
import com.norrino.pros.di.utility.SchedulerProviderFactory;
import com.norrino.pros.enrollment.EnrollmentBannerRepository;
import com.norrino.pros.enrollment.online.EnrollmentEligibility;
import com.norrino.pros.fcm.FCMManager;
import com.norrino.pros.fcm.GcmRegistrationStore;
import com.norrino.pros.home.recommendations.HomeRecommendationsCardsEvaluator;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsDisplayRule;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.logging.ProEventLogger;
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessageDataStoreFactory;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessageLoggerFactory;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessageRepositoryFactory;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessagesStoreFactory;
import com.norrino.pros.messaging.v2.inbox.viewmodel.ProInboxViewModelFactory;
import com.norrino.pros.migration.MigrationRepository;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.notification.localpush.LocalPushNotificationManager;
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay;
import com.norrino.pros.onboarding.OnboardingManager;
import com.norrino.pros.onboarding.OnboardingPresenter;
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.opportunityleads.OpportunityIntentReader;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.profile.manager.ProfileModelConverter;
import com.norrino.pros.profile.projects.PhotoProjectUseCase;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
import com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleReviewsRepositoryImpl;
import com.norrino.pros.ratingsandreviews.manager.ReviewMapper;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.recommendations.FinishAccountRecommendationUseCase;
import com.norrino.pros.recommendations.RecommendationsRepository;
import com.norrino.pros.recommendations.RecommendationsReviewsRepository;
import com.norrino.pros.representative.manager.RepresentativeManager;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountRepository;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.settings.team.webservice.UserAssociationRepository;
import com.norrino.pros.spinfomanager.ProTypeManager;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager;
import com.norrino.pros.utilities.DeviceInfo;
import com.norrino.pros.utilities.EnvironmentInfo;
import com.norrino.pros.utilities.HtmlConverter;
import com.norrino.pros.utilities.ImageProvider;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.pros.utilities.di.PhoneLauncher;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.pros.service.SharedAngiConnector;
import com.norrino.pros.network.AuthService;
import com.norrino.pros.webservice.NotificationService;
import com.norrino.pros.webservice.CreditRequestApi;
import com.norrino.pros.webservice.ReviewImportApi;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.migration.MigrationApi;
import com.norrino.pros.onboarding.webservice.OnboardingWebService;
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterService;
import com.norrino.pros.profile.webservice.ProfileApi;
import com.norrino.pros.profile.webservice.PhotoAlbumApi;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountApi;
import com.norrino.pros.confirmcontactinfo.manager.ContactInfoPromptManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import io.intercom.android.sdk.Intercom;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.noties.markwon.Markwon;

/**
 * Holds no state of its own and only nests SingletonCImpl, so all of the graph is reached through
 * that nested class.
 */
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {
  /**
   * Its Provider fields are the shared state that every SwitchingProvider reads. Each field is
   * package-private, non-final and null until assigned, so any case that calls get() on a field
   * before that field is set throws a NullPointerException.
   */
  @Instrumented
  public static final class SingletonCImpl extends AppHiltComponents.ApplicationComponent {
    /**
     * Read by BannerRepository in case 156. The BannerDataSource it yields wraps the DataStore
     * taken from provideBannerDataSourceProvider in case 157, so banner storage is reached through
     * two providers in turn.
     */
    Provider<BannerDataSource> bannerDataSourceProvider;

    /**
     * Yields a ContactInfoPromptManager. In this switch, only the onboarding presenter factory in
     * case 126 reads it.
     */
    Provider<ContactInfoPromptManager> confirmContactInfoPersistenceHelperProvider;

    /**
     * Yields a DateFormatter, which AppUpdateRepository reads in case 155. It is separate from
     * provideDateUtilityProvider, whose AngiMessagingDateUtility goes to the messaging objects in
     * cases 116 and 135, so the two providers cannot be swapped.
     */
    Provider<DateFormatter> dateUtilityProvider;

    Provider<EnvironmentManager> environmentManagerProvider;

    /**
     * Yields a GcmRegistrationStore, which FCMManager resolves at construction in case 110.
     */
    Provider<GcmRegistrationStore> fCMFacadeProvider;

    /**
     * PushNotificationManager resolves this provider eagerly in case 109. FCMManager, in case 110,
     * receives pushNotificationManagerProvider unresolved. Keeping that one side deferred means
     * building a PushNotificationManager does not require a finished PushNotificationManager
     * first.
     */
    Provider<FCMManager> fCMManagerProvider;

    /**
     * MessagingDependencies receives this factory rather than a manager because each
     * MessageThreadManager needs its own conversation id, which is passed in later through create.
     */
    Provider<MessageThreadManager.Factory> factoryProvider;

    /**
     * Consumed only by RecommendationsRepository in case 178.
     */
    Provider<FinishAccountRecommendationUseCase> finishAccountRecommendationUseCaseProvider;

    /**
     * The ImageProvider it yields combines resources with a Glide RequestManager (case 183) and is
     * passed to ProfileManager in case 179.
     */
    Provider<ImageProvider> imageProvider;

    /**
     * Shared by LocalPushNotificationManager (case 123), OppCenterManager (case 176) and
     * RecommendationsReviewsRepository (case 185).
     */
    Provider<LeadDetailsManager> leadDetailsManagerProvider;

    /**
     * Read by BannerRepository in case 156.
     */
    Provider<NotificationRepository> notificationRepositoryProvider;

    Provider<OnboardingManager> onboardingManagerProvider;

    /**
     * Yields an EnrollmentEligibility, which FinishAccountRecommendationUseCase takes in case 194.
     */
    Provider<EnrollmentEligibility> onlineEnrollManagerProvider;

    Provider<PhotoProjectUseCase> photoProjectUseCaseProvider;

    /**
     * Read by the client identification interceptor in case 101 alongside the client
     * identification repository.
     */
    Provider<ProEventLogger> proEventLoggerProvider;

    Provider<ProTypeManager> proTypeManagerProvider;

    /**
     * RecommendationsRepository resolves this in case 178, which can pull in the whole chain of
     * profile converter, photo use case and image provider objects.
     */
    Provider<ProfileManager> profileManagerProvider;

    Provider<ProfileModelConverter> profileModelConverterProvider;

    /**
     * Yields an AuthService, which MigrationRepository in case 161 pairs with the migration API.
     */
    Provider<AuthService> provideAlWebserviceProvider;

    Provider<AlarmManager> provideAlarmManagerProvider;

    /**
     * Shared AnalyticsInterface source for SprigManager, PushNotificationDisplay, the automated
     * message logger, the inbox view model factory, Connectivity and the onboarding presenter.
     */
    Provider<AnalyticsInterface> provideAnalyticsProvider;

    /**
     * Read by the participants repository factory in case 118 together with the conversations
     * client manager.
     */
    Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;

    Provider<AppPropertyManager> provideAppPropertyManagerProvider;

    /**
     * One of three fields with the same type, DataStore<Preferences>. Because the type alone
     * cannot tell them apart, the field a case reads decides which store a consumer uses. This one
     * feeds the automated message repository in case 191.
     */
    Provider<DataStore<Preferences>> provideAutomatedMessageDataStoreProvider;

    Provider<AutomatedMessageRepository> provideAutomatedMessageRepoProvider;

    /**
     * Same DataStore<Preferences> type as the field above. This one is wrapped by BannerDataSource
     * in case 157.
     */
    Provider<DataStore<Preferences>> provideBannerDataSourceProvider;

    Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    Provider<ClientIdentificationRepository> provideClientIdentificationRepositoryFactoryProvider;

    Provider<NotificationService> provideContactMethodWebserviceProvider;

    Provider<ConversationsClientManager> provideConversationsClientManagerProvider;

    Provider<ConversationsDao> provideConversationsDaoProvider;

    Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    /**
     * A single CoroutineScope shared by LocalPushNotificationManager,
     * PhoneCallObserverEventEmitter, IntercomInterface, TasksDataSource and RateThisAppDataSource.
     */
    Provider<CoroutineScope> provideCoroutineScopeProvider;

    Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    Provider<CreditRequestApi> provideCreditRequestWebserviceProvider;

    /**
     * The PreferenceStore read most widely in this switch. It goes to the push, FCM, GCM, reviews,
     * contact prompt, update, profile, photo, zips and recommendation-card objects, among others.
     */
    Provider<PreferenceStore> provideDataStoreProvider;

    Provider<HAProDatabase> provideDatabaseProvider;

    Provider<AngiMessagingDateUtility> provideDateUtilityProvider;

    Provider<DeleteAccountApi> provideDeleteAccountWebserviceProvider;

    /**
     * A DispatcherProvider handed to the repositories and data stores that run coroutine work, for
     * example cases 139, 147, 178 and 191.
     */
    Provider<DispatcherProvider> provideDispatcherProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<RequestManager> provideGlideRequestManagerProvider;

    Provider<ReviewImportApi> provideGoogleImportWebServiceProvider;

    /**
     * Same DataStore<Preferences> type as the two fields above. This one goes to
     * ImportGoogleReviewsRepositoryImpl in case 170.
     */
    Provider<DataStore<Preferences>> provideHeaderDataStoreProvider;

    Provider<HtmlConverter<? extends CharSequence>> provideHtmlParserProvider;

    Provider<Intercom> provideIntercomClientProvider;

    /**
     * OnboardingManager in case 129 receives the resolved Boolean, so it holds the flag's value at
     * construction time rather than a provider.
     */
    Provider<Boolean> provideIsDebugProvider;

    /**
     * A shared Json instance used by both Retrofit builders (cases 165 and 172), the ratings data
     * source (case 140), TasksDataSource (case 142) and ProfileProjectPhotosRepository (case 168).
     */
    Provider<Json> provideJsonProvider;

    Provider<AutomatedMessageApi> provideLeadsAutomatedMessagesServiceProvider;

    /**
     * Passed straight into the ratings data source in case 140. The Retrofit builders in cases 165
     * and 172 use provideOkHttpClientProvider instead.
     */
    Provider<OkHttpClient> provideLegacyHttpClientProvider;

    /**
     * Backs most of the web service factories in this switch. Moving a service to
     * provideRetrofitProvider changes which Retrofit instance, and so which client configuration,
     * its calls go through.
     */
    Provider<Retrofit> provideLegacyRetrofitInstanceProvider;

    Provider<Markwon> provideMarkwonProvider;

    Provider<MessagesRepository> provideMessagesRepositoryProvider;

    Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

    Provider<MigrationApi> provideMigrationWebServiceProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OnboardingWebService> provideOnboardingWebServiceProvider;

    Provider<OpportunityCenterService> provideOpportunityCenterWebServiceProvider;

    Provider<ParticipantsRepository> provideParticipantsRepositoryProvider;

    Provider<ProfileApi> provideProfileWebServiceProvider;

    Provider<PhotoAlbumApi> provideProjectPhotosWebserviceProvider;

    /**
     * Dedicated Retrofit instance read only by the connected numbers factory in case 164.
     */
    Provider<Retrofit> provideRetrofitConnectedNumbersProvider;

    /**
     * A single Provider class serves every binding, with an id telling it which one to build. This
     * keeps a separate class per binding unnecessary.
     */
    @Instrumented
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference to the graph. Every dependency lookup in createInstance goes through it.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction and chosen from the case labels. An id with no case, such as 200,
       * reaches the default branch and throws an AssertionError that carries that id.
       */
      private final int id;

      /**
       * Only records the graph and the id. Nothing is built until get() is called.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Delegates to createInstance on every call, and nothing in this class stores the result.
       * Each call therefore runs the switch again and constructs a new object.
       */
      @Override
      public T get() {
        return createInstance();
      }

      // Creates the instance bound to ids 100 through 199.
      public final T createInstance() {
        // Each branch casts its result to T without a check. A wrong id paired with a field's
        // declared type would only fail later, with a ClassCastException where the value is used.
        switch (id) {
          // Module instances such as the network module are fetched through static getters on
          // SingletonCImpl. The service itself is created from the legacy Retrofit instance.
          case 100:
          return (T) LeadsManagerServiceFactory.provideLeadsManagerService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 101:
          return (T) ClientIdentificationInterceptorFactory.provideClientIdentificationInterceptor(SingletonCImpl.getLeadsModule(singletonCImpl), singletonCImpl.provideClientIdentificationRepositoryFactoryProvider.get(), singletonCImpl.proEventLoggerProvider.get());
          // spInfoManagerProvider is passed as the Provider itself, not resolved, so the
          // repository gets a deferred handle. The app property manager and
          // provideUnifiedOkhttp3FrameworkProvider are resolved eagerly here.
          case 102:
          return (T) ClientIdentificationRepositoryFactory2.provideClientIdentificationRepository(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.spInfoManagerProvider, singletonCImpl.provideUnifiedOkhttp3FrameworkProvider.get());
          // sessionLoggerManagerProvider and Firebase analytics are resolved now, while
          // provideSessionManagerProvider is passed unresolved. Whatever session manager binding
          // there is therefore stays unbuilt until ProEventLogger asks for it.
          case 103: // com.norrino.pros.logging.ProEventLogger
          return (T) new ProEventLogger(singletonCImpl.sessionLoggerManagerProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.provideSessionManagerProvider);
          case 104: // com.norrino.pros.utilities.sprig.SprigManager
          return (T) new SprigManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideSprigEnvironmentProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());
          // Built from the leads module alone, with no other graph dependency.
          case 105:
          return (T) UserAgentFactory.provideUserAgent(SingletonCImpl.getLeadsModule(singletonCImpl));
          case 106:
          return (T) AppVersionServiceFactory.provideAppVersionService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 107: // com.norrino.pros.service.SharedAngiConnector
          return (T) new SharedAngiConnector(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideSharedAdsConfigProvider.get());
          // Built only from the shared ads config module, with no provider lookups.
          case 108:
          return (T) ServiceClientFactory.provideServiceClient(SingletonCImpl.getSharedAdsConfigModule(singletonCImpl));
          // The scheduler provider comes from SchedulerProviderFactory on every construction
          // rather than through a provider field. Cases 123 and 128 and the onboarding presenter
          // do the same.
          case 109: // com.norrino.pros.notification.PushNotificationManager
          return (T) new PushNotificationManager(SchedulerProviderFactory.provideSchedulerProvider(SingletonCImpl.getUtilityModule(singletonCImpl)), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.fCMManagerProvider.get(), singletonCImpl.provideContactMethodWebserviceProvider.get());
          // pushNotificationManagerProvider is handed over unresolved, unlike the other three
          // arguments. This is the deferred side of the FCM and push notification pair described
          // at fCMManagerProvider.
          case 110: // com.norrino.pros.fcm.FCMManager
          return (T) new FCMManager(singletonCImpl.fCMFacadeProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.pushNotificationManagerProvider, singletonCImpl.provideDataStoreProvider.get());
          case 111: // com.norrino.pros.fcm.GcmRegistrationStore
          return (T) new GcmRegistrationStore(singletonCImpl.provideDataStoreProvider.get());
          case 112:
          return (T) WebServiceFactory.provideWebService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          // No dependencies, so each get() returns a fresh instance with no graph traversal.
          case 113: // com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
          return (T) new UpdateLeadNotificationFlowManager();
          // Combines the review web service, the lead DAO and the shared PreferenceStore with both
          // sp info objects.
          case 114: // com.norrino.pros.ratingsandreviews.manager.ReviewsManager
          return (T) new ReviewsManager(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideReviewWebServiceProvider.get(), singletonCImpl.spLeadDAOProvider.get(), singletonCImpl.provideDataStoreProvider.get());
          case 115:
          return (T) RatingsAndReviewsServiceFactory.provideRatingsAndReviewsService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          // Bundles twelve messaging objects into one holder. createActiveConversationCache is
          // called directly on the graph rather than through a provider field, so the cache comes
          // from that method on each construction.
          case 116: // com.norrino.pros.di.MessagingDependencies
          return (T) new MessagingDependencies(singletonCImpl.provideMessagingLoginManagerProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideDateUtilityProvider.get(), singletonCImpl.provideConversationsDaoProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideParticipantsRepositoryProvider.get(), singletonCImpl.factoryProvider.get(), singletonCImpl.createActiveConversationCache(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.provideConversationsClientManagerProvider.get(), singletonCImpl.provideRetryMessagingLoginUseCaseProvider.get());
          case 117:
          return (T) MessagingV2SingletonModule_ProvideDateUtilityFactory.provideDateUtility(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The participants repository needs the conversations client manager and the messaging
          // database, so both are resolved before the factory call.
          case 118:
          return (T) MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory.provideParticipantsRepository(singletonCImpl.provideConversationsClientManagerProvider.get(), singletonCImpl.provideAngiMessagingDatabaseProvider.get());
          // The anonymous factory captures this SwitchingProvider. Each create call takes the
          // conversation id and dispatcher from the caller and fetches the other three arguments
          // from the graph at that moment, so two calls with different ids give two managers that
          // share the same graph-supplied objects.
          case 119: // com.obridex.androidmessaging.v2.messages.data.MessageThreadManager.Factory
          return (T) new MessageThreadManager.Factory() {
            @Override
            public MessageThreadManager create(String conversationSid,
                CoroutineDispatcher ioDispatcher) {
              return new MessageThreadManager(conversationSid, SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideConversationsClientManagerProvider.get(), SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideMessagesRepositoryProvider.get(), SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideClientConversationRepositoryProvider.get(), ioDispatcher);
            }
          };
          case 120:
          return (T) MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory.provideMessagingPrefsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The retry login use case takes the same four messaging objects that
          // MessagingDependencies also receives separately in case 116.
          case 121:
          return (T) MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory.provideRetryMessagingLoginUseCase(singletonCImpl.provideMessagingLoginManagerProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.provideConversationsClientManagerProvider.get());
          case 122: // com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
          return (T) new PushNotificationDisplay(singletonCImpl.provideAnalyticsProvider.get());
          // The manager takes the application context, a fresh scheduler provider, AlarmManager,
          // the PreferenceStore, lead details and the shared scope. Resolving these can run
          // several other cases first.
          case 123: // com.norrino.pros.notification.localpush.LocalPushNotificationManager
          return (T) new LocalPushNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SchedulerProviderFactory.provideSchedulerProvider(SingletonCImpl.getUtilityModule(singletonCImpl)), singletonCImpl.provideAlarmManagerProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get());
          // The AlarmManager comes from the leads module given the application context.
          case 124:
          return (T) AlarmManagerFactory.provideAlarmManager(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 125: // com.norrino.pros.app.PhoneCallObserverEventEmitter
          return (T) new PhoneCallObserverEventEmitter(singletonCImpl.provideCoroutineScopeProvider.get());
          // Only phoneProvider, googleRedirectIntent and onBoardingReviewViewModel come from the
          // caller. Every other argument is resolved from the graph on each create call.
          // resourceProvider.get() is passed twice, as the fourth and the last argument, so
          // constructor parameter order must be kept exactly when either position changes.
          case 126: // com.norrino.pros.onboarding.OnboardingPresenter.Default.AssistedFactory
          return (T) new OnboardingPresenter.Default.AssistedFactory() {
            @Override
            public OnboardingPresenter.Default create(PhoneLauncher phoneProvider,
                Intent googleRedirectIntent, OnBoardingReviewViewModel onBoardingReviewViewModel) {
              return new OnboardingPresenter.Default(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))),UtilitiesFactory.provideProUtilities(SingletonCImpl.getLeadsModule(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))),SchedulerProviderFactory.provideSchedulerProvider(SingletonCImpl.getUtilityModule(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).resourceProvider.get(),phoneProvider,SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).splitRepositoryProvider.get(),googleRedirectIntent,onBoardingReviewViewModel,SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideMarkwonProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideAppPropertyManagerProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).spInfoManagerProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).confirmContactInfoPersistenceHelperProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).onboardingManagerProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).pushNotificationManagerProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).createLeadFlowManagementRefactoredManager(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideAnalyticsProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).reviewsManagerProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideDataStoreProvider.get(),SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).resourceProvider.get());
            }
          };
          case 127:
          return (T) MarkwonFactory.provideMarkwon(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Takes the PreferenceStore, a fresh scheduler provider and the sp info manager.
          case 128: // com.norrino.pros.confirmcontactinfo.manager.ContactInfoPromptManager
          return (T) new ContactInfoPromptManager(singletonCImpl.provideDataStoreProvider.get(), SchedulerProviderFactory.provideSchedulerProvider(SingletonCImpl.getUtilityModule(singletonCImpl)), singletonCImpl.spInfoManagerProvider.get());
          // Receives the onboarding web service together with the test settings and the debug flag
          // resolved above. This makes the debug flag's value part of the manager's state from
          // construction.
          case 129: // com.norrino.pros.onboarding.OnboardingManager
          return (T) new OnboardingManager(singletonCImpl.provideOnboardingWebServiceProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.testSettingsProvider.get(), singletonCImpl.provideIsDebugProvider.get());
          case 130:
          return (T) OnboardingWebServiceFactory.provideOnboardingWebService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 131:
          return (T) LeadFlowServiceFactory.provideLeadFlowService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          // No dependencies, so each call returns a fresh instance.
          case 132: // com.norrino.pros.opportunityleads.OpportunityIntentReader
          return (T) new OpportunityIntentReader();
          // Depends only on the split repository.
          case 133: // com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker
          return (T) new ProLeadQualitySurveyTracker(singletonCImpl.splitRepositoryProvider.get());
          case 134:
          return (T) AutomatedMessageLoggerFactory.provideLogger(SingletonCImpl.getLeadsAutomatedMessagesModule(singletonCImpl), singletonCImpl.provideAnalyticsProvider.get());
          // provideMessagingAnalyticsLogger is called directly rather than through a provider
          // field. It is the ninth of nine arguments, after the date utility.
          case 135: // com.norrino.pros.messaging.v2.inbox.viewmodel.ProInboxViewModelFactory
          return (T) new ProInboxViewModelFactory(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideRetryMessagingLoginUseCaseProvider.get(), singletonCImpl.provideParticipantsRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDateUtilityProvider.get(), singletonCImpl.provideMessagingAnalyticsLogger());
          case 136:
          return (T) AutomatedMessagesStoreFactory.provideAutomatedMessagesStore(SingletonCImpl.getLeadsAutomatedMessagesModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Takes the sp info DAO, the shared scope and the Intercom client from case 138.
          case 137: // com.norrino.pros.utilities.IntercomInterface
          return (T) new IntercomInterface(singletonCImpl.provideSpInfoDaoProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get(), singletonCImpl.provideIntercomClientProvider.get());
          case 138:
          return (T) IntercomFactory.provideIntercom(SingletonCImpl.getLeadsModule(singletonCImpl));
          // Eight dependencies. The rate-this-app repository among them pulls in its data source
          // and triggers repository, so one get() here can run several other cases first.
          case 139: // com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
          return (T) new ReviewsRepository(singletonCImpl.provideReviewsApiProvider.get(), singletonCImpl.provideReviewDaoProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.tasksDataSourceProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.reviewsModelConverterProvider.get(), singletonCImpl.rateThisAppRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());
          // Unlike the neighbouring service cases, this data source is built from the environment
          // manager, Json and the legacy OkHttpClient directly, not from a Retrofit instance.
          case 140:
          return (T) RatingsAndReviewsDataSourceFactory.provideRatingsAndReviewsDataSource(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.environmentManagerProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideLegacyHttpClientProvider.get());
          // The DAO is taken from the shared HAProDatabase.
          case 141:
          return (T) ProDataDaoFactory.provideProDataDao(SingletonCImpl.getLeadsModule(singletonCImpl), singletonCImpl.provideDatabaseProvider.get());
          case 142: // com.norrino.pros.data.tasks.TasksDataSource
          return (T) new TasksDataSource(singletonCImpl.resourceProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get());
          // Takes an HtmlConverter whose output type is only bounded by CharSequence, matching the
          // wildcard type of provideHtmlParserProvider.
          case 143: // com.norrino.pros.ratingsandreviews.manager.ReviewMapper
          return (T) new ReviewMapper(singletonCImpl.provideHtmlParserProvider.get());
          case 144:
          return (T) CharSequenceFactory.provideCharSequence(SingletonCImpl.getLeadsModule(singletonCImpl));
          // rateThisAppDataSourceProvider is resolved here and again inside the
          // RateThisAppTriggersRepository that case 148 builds. Both objects therefore reach the
          // data source through the same provider.
          case 145: // com.norrino.pros.apprating.RateThisAppRepository
          return (T) new RateThisAppRepository(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.rateThisAppDataSourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.rateThisAppTriggersRepositoryProvider.get(), singletonCImpl.splitRepositoryProvider.get());
          // Wraps the store from provideRateThisAppDataSourceProvider together with the shared
          // scope.
          case 146: // com.norrino.pros.apprating.RateThisAppDataSource
          return (T) new RateThisAppDataSource(singletonCImpl.provideRateThisAppDataSourceProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get());
          // Cases 147, 158, 193 and 195 use the same argument shape: a module, the application
          // context, the dispatcher provider and Crashlytics.
          case 147:
          return (T) ApplicationDataStoreFactory.provideDataStore(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
          case 148: // com.norrino.pros.apprating.RateThisAppTriggersRepository
          return (T) new RateThisAppTriggersRepository(singletonCImpl.rateThisAppDataSourceProvider.get());
          case 149: // com.norrino.pros.settings.team.webservice.UserAssociationRepository
          return (T) new UserAssociationRepository(singletonCImpl.provideUserAssociationWebServiceProvider.get());
          // TeamService is built on provideRetrofitProvider rather than the legacy instance. Cases
          // 160 and 169 do the same.
          case 150:
          return (T) TeamServiceFactory.provideTeamService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
          case 151: // com.norrino.pros.creditreport.repository.CreditRequestRepositoryImpl
          return (T) new CreditRequestRepositoryImpl(singletonCImpl.provideCreditRequestWebserviceProvider.get());
          case 152:
          return (T) AppWebServiceFactory.provideAppWebService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 153: // com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
          return (T) new TasksAndGeosManager(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideTasksAndGeosWebserviceProvider.get());
          case 154:
          return (T) TasksAndGeosServiceFactory.provideTasksAndGeosService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          // Uses the DateFormatter from dateUtilityProvider, not the messaging date utility.
          case 155: // com.norrino.pros.appupdate.AppUpdateRepository
          return (T) new AppUpdateRepository(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.spInfoManagerProvider.get());
          case 156: // com.norrino.pros.banners.BannerRepository
          return (T) new BannerRepository(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.bannerDataSourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.notificationRepositoryProvider.get());
          case 157: // com.norrino.pros.banners.BannerDataSource
          return (T) new BannerDataSource(singletonCImpl.provideBannerDataSourceProvider.get());
          case 158:
          return (T) PreferencesDataStoreFactory.providePreferencesDataStore(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
          // Receives the Application object itself, taken from
          // ApplicationContextModule_ProvideApplicationFactory, rather than a Context.
          case 159: // com.norrino.pros.notification.NotificationRepository
          return (T) new NotificationRepository(singletonCImpl.pushNotificationManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 160:
          return (T) StatementsAndBillingServiceFactory.provideStatementsAndBillingService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
          case 161: // com.norrino.pros.migration.MigrationRepository
          return (T) new MigrationRepository(singletonCImpl.provideMigrationWebServiceProvider.get(), singletonCImpl.provideAlWebserviceProvider.get(), singletonCImpl.spInfoManagerProvider.get());
          case 162:
          return (T) NetworkMigrationApiFactory.provideMigrationApi(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 163: // com.norrino.pros.connectivity.Connectivity
          return (T) new Connectivity(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideAnalyticsProvider.get());
          // Uses the dedicated connected numbers Retrofit instance, not either shared one.
          case 164:
          return (T) ConnectedNumbersFactory.provideConnectedNumbers(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideRetrofitConnectedNumbersProvider.get());
          // Takes the same client, Json and environment manager as AppRetrofitFactory in case 172.
          // Only the factory method differs.
          case 165:
          return (T) MainRetrofitFactory.provideRetrofit(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.environmentManagerProvider.get());
          case 166: // com.norrino.pros.settings.deleteaccount.repository.DeleteAccountRepository
          return (T) new DeleteAccountRepository(singletonCImpl.provideDeleteAccountWebserviceProvider.get(), singletonCImpl.spInfoManagerProvider.get());
          case 167:
          return (T) DeleteAccountRepositoryFactory.provideDeleteAccountRepository(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 168: // com.norrino.pros.profile.projects.ProfileProjectPhotosRepository
          return (T) new ProfileProjectPhotosRepository(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideProjectPhotosWebserviceProvider.get(), singletonCImpl.provideJsonProvider.get());
          // ProfileApi uses provideRetrofitProvider, while the profile web service in case 180
          // uses the legacy instance. The two profile clients therefore go through different
          // Retrofit instances.
          case 169:
          return (T) ProfileApiFactory.provideProfileApi(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideRetrofitProvider.get());
          case 170: // com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleReviewsRepositoryImpl
          return (T) new ImportGoogleReviewsRepositoryImpl(singletonCImpl.provideGoogleImportWebServiceProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideHeaderDataStoreProvider.get());
          // Built on provideRetrofitReviewsProvider, a third Retrofit source separate from the
          // legacy and main instances.
          case 171:
          return (T) WebServiceFactory2.provideWebService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideRetrofitReviewsProvider.get());
          case 172:
          return (T) AppRetrofitFactory.provideAppRetrofit(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.environmentManagerProvider.get());
          case 173: // com.norrino.pros.utilities.EnvironmentInfo
          return (T) new EnvironmentInfo(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // No dependencies.
          case 174: // com.norrino.pros.utilities.DeviceInfo
          return (T) new DeviceInfo();
          case 175: // com.norrino.pros.enrollment.online.EnrollmentEligibility
          return (T) new EnrollmentEligibility(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.userPermissionManagerProvider.get());
          case 176: // com.norrino.pros.opportunitycenter.OppCenterManager
          return (T) new OppCenterManager(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideOpportunityCenterWebServiceProvider.get());
          case 177: // com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager
          return (T) new OppLeadDisplayManager(singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());
          // Thirteen arguments, including createSubscriptionBudgetManager, which is called
          // directly. Resolving profileManagerProvider can in turn require a ProfileModelConverter
          // (case 181), then a PhotoProjectUseCase (case 182), then an ImageProvider (case 183),
          // all before this constructor runs.
          case 178: // com.norrino.pros.recommendations.RecommendationsRepository
          return (T) new RecommendationsRepository(singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.recommendationsReviewsRepositoryProvider.get(), singletonCImpl.recommendedZipsRepositoryProvider.get(), singletonCImpl.provideAutomatedMessageRepoProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.finishAccountRecommendationUseCaseProvider.get(), singletonCImpl.createSubscriptionBudgetManager(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.proTypeManagerProvider.get());
          // Needs both the profile web service and the model converter, so the converter's own
          // dependencies are resolved first.
          case 179: // com.norrino.pros.profile.manager.ProfileManager
          return (T) new ProfileManager(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideProfileWebServiceProvider.get(), singletonCImpl.profileModelConverterProvider.get(), singletonCImpl.imageProvider.get());
          case 180:
          return (T) ProfileWebServiceFactory.provideProfileWebService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 181: // com.norrino.pros.profile.manager.ProfileModelConverter
          return (T) new ProfileModelConverter(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.photoProjectUseCaseProvider.get());
          case 182: // com.norrino.pros.profile.projects.PhotoProjectUseCase
          return (T) new PhotoProjectUseCase(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDataStoreProvider.get());
          case 183: // com.norrino.pros.utilities.ImageProvider
          return (T) new ImageProvider(singletonCImpl.resourceProvider.get(), singletonCImpl.provideGlideRequestManagerProvider.get());
          case 184:
          return (T) GlideRequestManagerFactory.provideGlideRequestManager(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Depends on lead details, the representative manager and the reviews manager, so one
          // get() here can pull in several web service cases.
          case 185: // com.norrino.pros.recommendations.RecommendationsReviewsRepository
          return (T) new RecommendationsReviewsRepository(singletonCImpl.provideReviewsApiProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.representativeManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.reviewsManagerProvider.get());
          case 186: // com.norrino.pros.representative.manager.RepresentativeManager
          return (T) new RepresentativeManager(singletonCImpl.provideRepresentativeWebserviceProvider.get(), singletonCImpl.spInfoRepositoryProvider.get());
          case 187:
          return (T) RepresentativeServiceFactory.provideRepresentativeService(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          // Combines the zips web service with TasksAndGeosManager and a Geocoder. These resolve
          // in argument order before construction.
          case 188: // com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository
          return (T) new RecommendedZipsRepository(singletonCImpl.provideRecommendedZipsWebserviceProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.tasksAndGeosManagerProvider.get(), singletonCImpl.provideGeocoderProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideDataStoreProvider.get());
          case 189:
          return (T) ZipsRepositoryFactory.provideZipsRepository(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 190:
          return (T) GeocoderFactory.provideGeocoder(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The repository takes the automated messages service, its own DataStore from
          // provideAutomatedMessageDataStoreProvider, and the dispatcher provider.
          case 191:
          return (T) AutomatedMessageRepositoryFactory.provideRepository(SingletonCImpl.getLeadsAutomatedMessagesModule(singletonCImpl), singletonCImpl.provideLeadsAutomatedMessagesServiceProvider.get(), singletonCImpl.provideAutomatedMessageDataStoreProvider.get(), singletonCImpl.provideDispatcherProvider.get());
          case 192:
          return (T) AutomatedMessagesApiFactory.provideAutomatedMessagesApi(SingletonCImpl.getNetworkModule(singletonCImpl), singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
          case 193:
          return (T) AutomatedMessageDataStoreFactory.provideDataStore(SingletonCImpl.getLeadsAutomatedMessagesModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
          // Reads the EnrollmentEligibility from onlineEnrollManagerProvider together with the
          // dispatcher and resources.
          case 194: // com.norrino.pros.recommendations.FinishAccountRecommendationUseCase
          return (T) new FinishAccountRecommendationUseCase(singletonCImpl.onlineEnrollManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get());
          case 195:
          return (T) NamedPreferencesDataStoreFactory.providePreferencesDataStore(SingletonCImpl.getLeadsModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());
          case 196: // com.norrino.pros.home.recommendations.HomeRecommendationsCardsEvaluator
          return (T) new HomeRecommendationsCardsEvaluator(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideDispatcherProvider.get());
          // The display rule and the zips repository are resolved first. The repository is the
          // same type that RecommendationsRepository also reads in case 178.
          case 197: // com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase
          return (T) new RecommendedZipsUseCase(singletonCImpl.recommendedZipsDisplayRuleProvider.get(), singletonCImpl.recommendedZipsRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());
          case 198: // com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsDisplayRule
          return (T) new RecommendedZipsDisplayRule(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.spInfoRepositoryProvider.get());
          case 199: // com.norrino.pros.enrollment.EnrollmentBannerRepository
          return (T) new EnrollmentBannerRepository(singletonCImpl.spInfoManagerProvider.get());
          // Any id outside the handled labels fails immediately with an AssertionError carrying
          // the id, instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
