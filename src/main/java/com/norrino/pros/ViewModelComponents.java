/*
 * Assembles the application-level container of shared objects. A caller gets a Builder from
 * builder(), may hand it module instances through chained setters, then calls build(). build()
 * insists on an ApplicationContextModule, creates a default instance of each of the other twelve
 * modules left unset, and passes all thirteen to SingletonCImpl. SingletonCImpl keeps those
 * modules in final fields and declares typed Provider slots for the shared objects: DAOs, web
 * services, interceptors, data stores and managers. The call order is builder(), then any setters
 * in any order, then build().
 */
package com.norrino.pros;

import android.app.AlarmManager;
import android.location.Geocoder;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belnomex.datastore.AlEnvironment;
import com.belnomex.datastore.Authentication;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obridex.androidmessaging.util.AngiMessagingDateUtility;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.library.clientidentification.ClientIdentificationRepository;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.analytics.ProEventReporter;
import com.norrino.pros.app.PhoneCallObserverEventEmitter;
import com.norrino.pros.appupdate.AppUpdateRepository;
import com.norrino.pros.banners.BannerDataSource;
import com.norrino.pros.banners.BannerRepository;
import com.norrino.pros.calendar.CalendarEventCreator;
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoPersistenceHelper;
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo;
import com.norrino.pros.connectivity.Connectivity;
import com.norrino.pros.contactsmanager.ContactsManager;
import com.norrino.pros.creditreport.repository.CreditRequestRepositoryImpl;
import com.norrino.pros.database.ActivityDao;
import com.norrino.pros.database.OppLeadMetadataDao;
import com.norrino.pros.datastore.AppDataStore;
import com.norrino.pros.deeplink.DeepLinkRouter;
import com.norrino.pros.di.MessagingDependencies;
import com.norrino.pros.di.hiltmigration.AppModule;
import com.norrino.pros.di.hiltmigration.AuthModule;
import com.norrino.pros.di.utility.DataStoreModule;
import com.norrino.pros.di.hiltmigration.EnvironmentModule;
import com.norrino.pros.di.hiltmigration.EnvironmentsDataStoreModule;
import com.norrino.pros.di.hiltmigration.SharedServiceModule;
import com.norrino.pros.di.hiltmigration.SplitApiKeyModule;
import com.norrino.pros.di.hiltmigration.SplitModule;
import com.norrino.pros.di.network.NetworkModule;
import com.norrino.pros.di.ui.addbusiness.AddBusinessModule;
import com.norrino.pros.di.utility.SecurityModule;
import com.norrino.pros.di.utility.UtilityModule;
import com.norrino.pros.enrollment.EnrollmentBannerRepository;
import com.norrino.pros.enrollment.online.OnlineEnrollManager;
import com.norrino.pros.fcm.FCMManager;
import com.norrino.pros.fcm.GcmRegistrationStore;
import com.norrino.pros.home.recommendations.HomeRecommendationsCardsEvaluator;
import com.norrino.pros.insights.InsightDisplayRule;
import com.norrino.pros.instantconnect.InstantConnectManager;
import com.norrino.pros.instantconnect.webservice.InstantConnectWebService;
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase;
import com.norrino.pros.leaddetails.outreach.data.CustomOutReachMessageTemplateCache;
import com.norrino.pros.leaddetails.outreach.data.DefaultOutReachMessageTemplateDataSource;
import com.norrino.pros.leaddetails.outreach.data.OutReachMessageTemplateRepository;
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyManager;
import com.norrino.pros.leads.manager.CustomerCommService;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository;
import com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer;
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagerFactory;
import com.norrino.pros.leadsfeedbacknudge.LeadsFeedbackNudgeUseCase;
import com.norrino.pros.leadsmanager.LeadManagerInterface;
import com.norrino.pros.leadsmanager.LeadsBackgroundOperationThreadPoolImpl;
import com.norrino.pros.leadsmanager.LeadsFetchLogic;
import com.norrino.pros.logging.ProEventLogger;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessagesModule;
import com.norrino.pros.messaging.quickmessage.data.CustomQuickMessageTemplateCache;
import com.norrino.pros.messaging.quickmessage.data.DefaultQuickMessageTemplateDataSource;
import com.norrino.pros.messaging.v2.data.ProConversationDataSource;
import com.norrino.pros.messaging.v2.data.api.ConversationsApi;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.pros.messaging.v2.inbox.viewmodel.ProInboxViewModelFactory;
import com.norrino.pros.migration.MigrationRepository;
import com.norrino.pros.migration.NativeUserMigrationUseCase;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.network.AlTokenManager;
import com.norrino.pros.network.AuthService;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.network.inteceptors.AlAuthInterceptor;
import com.norrino.pros.network.inteceptors.AlInterceptor;
import com.norrino.pros.network.inteceptors.RequestParamsInterceptor;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.notification.localpush.LocalPushNotificationManager;
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager;
import com.norrino.pros.onboarding.OnboardingManager;
import com.norrino.pros.onboarding.OnboardingPresenter;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.opportunityleads.OppLeadLauncher;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.opportunityleads.OpportunityLeadsTestData;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
import com.norrino.pros.permissions.AnalyticsEventLogger;
import com.norrino.pros.permissions.LeadsClientConfiguration;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.profile.manager.ProfileModelConverter;
import com.norrino.pros.profile.projects.PhotoProjectUseCase;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
import com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleReviewsRepositoryImpl;
import com.norrino.pros.recommendations.FinishAccountRecommendationUseCase;
import com.norrino.pros.service.SharedAngiConnector;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountApi;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountRepository;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.LeadFlowManagementRefactoredWebService;
import com.norrino.pros.settings.repository.Environments;
import com.norrino.pros.settings.statementsandbilling.v2.BillingStatementApi;
import com.norrino.pros.spinfomanager.ProTypeManager;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.utilities.BuildInfo;
import com.norrino.pros.utilities.ConsumerNameRedactor;
import com.norrino.pros.utilities.EnvUtils;
import com.norrino.pros.utilities.EnvironmentConfig;
import com.norrino.pros.utilities.HtmlConverter;
import com.norrino.pros.utilities.ImageProvider;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.pros.utilities.LeadCaller;
import com.norrino.pros.utilities.StaticMapProvider;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.BoldTextFormatter;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.pros.utility.AppDispatchers;
import com.norrino.pros.utility.UnauthorizedFramework;
import com.norrino.pros.utility.business.BusinessState;
import com.norrino.pros.utility.business.BusinessSwitcher;
import com.norrino.pros.utility.datastore.AlDataStoreUtil;
import com.norrino.pros.utility.split.SplitTreatmentTracker;
import com.norrino.pros.webservice.AuthParametersInterceptorOkHttp3;
import com.norrino.pros.webservice.ContactMethodService;
import com.norrino.pros.webservice.CreditRequestWebservice;
import com.norrino.pros.webservice.GoogleImportWebService;
import com.norrino.pros.webservice.HeaderInterceptor;
import com.norrino.pros.webservice.appversion.AppVersionWebService;
import com.norrino.pros.webservice.bff.BffWebService;
import com.norrino.sharedcomponents.IMessagesCount;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageTagStyleUtil;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessagesLogger;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepo;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.intercom.android.sdk.Intercom;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

/**
 * Works as a namespace for builder() and its two nested classes. It has no instance state, and its
 * private constructor means it is never instantiated.
 */
@DaggerGenerated
@Instrumented
public final class ViewModelComponents {
  /**
   * Private, so no instance of the outer class can exist; every member reached from outside is
   * static or a nested class.
   */
  private ViewModelComponents() {
  }

  /**
   * Returns a new Builder on each call, so separate builders never share module settings.
   * Builder's own constructor is private, which makes this the way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances until build() is called. Each setter stores its argument in one
   * field and returns this, so calls chain in any order, and calling a setter twice keeps the
   * later module. Every setter rejects null, so a field still null when build() runs means its
   * setter was never called.
   */
  @Instrumented
  public static final class Builder {
    /**
     * One field per module; the names follow the setters, not the types. For example unifiedModule
     * holds an AuthModule, leadsModule holds an AppModule and sharedAdsConfigModule holds a
     * SharedServiceModule.
     */
    private AutomatedMessagesModule leadsAutomatedMessagesModule;

    /**
     * Left null unless dataStoreModule(...) is called; build() then substitutes a new
     * DataStoreModule.
     */
    private DataStoreModule dataStoreModule;

    private SecurityModule securityModule;

    private SplitModule leadsSplitModule;

    private AuthModule unifiedModule;

    private NetworkModule networkModule;

    private AppModule leadsModule;

    private UtilityModule utilityModule;

    /**
     * The one module without a default. build() refuses to proceed while this is null, so
     * applicationContextModule(...) must be called before build().
     */
    private ApplicationContextModule applicationContextModule;

    private EnvironmentModule environmentModule;

    /**
     * Typed EnvironmentsDataStoreModule and separate from environmentModule; setting one leaves
     * the other to get its own default.
     */
    private EnvironmentsDataStoreModule environmentsPreferenceModule;

    /**
     * Holds a SharedServiceModule under the name sharedAdsConfigModule; build() forwards it as the
     * tenth constructor argument.
     */
    private SharedServiceModule sharedAdsConfigModule;

    private SplitApiKeyModule splitApiKeyModule;

    /**
     * Private, so a Builder comes only from ViewModelComponents.builder().
     */
    private Builder() {
    }

    // The module is not kept; the argument is only checked for null.
    @Deprecated
    public Builder addBusinessModule(AddBusinessModule addBusinessModule) {
      Preconditions.checkNotNull(addBusinessModule);
      // No field changes here, so including or omitting this call makes no difference to what
      // build() returns, apart from a null argument raising an exception.
      return this;
    }

    /**
     * Replaces any earlier value. On a null argument checkNotNull throws NullPointerException
     * before the assignment, so the field keeps whatever it held.
     */
    public Builder leadsAutomatedMessagesModule(
        AutomatedMessagesModule leadsAutomatedMessagesModule) {
      this.leadsAutomatedMessagesModule = Preconditions.checkNotNull(leadsAutomatedMessagesModule);
      return this;
    }

    /**
     * Supplying a module here stops build() from making its own DataStoreModule with the
     * no-argument constructor. This is how a caller substitutes a preconfigured instance.
     */
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * The Builder stores the caller's object reference itself, and that same object is later
     * handed to SingletonCImpl.
     */
    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    /**
     * Stored in leadsSplitModule and typed SplitModule. It is distinct from splitApiKeyModule,
     * which has its own setter and its own constructor argument.
     */
    public Builder leadsSplitModule(SplitModule leadsSplitModule) {
      this.leadsSplitModule = Preconditions.checkNotNull(leadsSplitModule);
      return this;
    }

    /**
     * Named unifiedModule but takes an AuthModule; build() forwards it as the twelfth of thirteen
     * constructor arguments.
     */
    public Builder unifiedModule(AuthModule unifiedModule) {
      this.unifiedModule = Preconditions.checkNotNull(unifiedModule);
      return this;
    }

    /**
     * When left unset, build() creates a NetworkModule; a module given here is forwarded
     * unchanged.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Named leadsModule but typed AppModule, so a call site that passes an AppModule must use this
     * setter.
     */
    public Builder leadsModule(AppModule leadsModule) {
      this.leadsModule = Preconditions.checkNotNull(leadsModule);
      return this;
    }

    /**
     * utilityModule is forwarded as the last constructor argument of SingletonCImpl.
     */
    public Builder utilityModule(UtilityModule utilityModule) {
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    /**
     * Required. Calling this is what lets build() get past its checkBuilderRequirement step,
     * because no fallback instance exists for this module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Sets only environmentModule; environmentsPreferenceModule below is unaffected and still
     * defaults if unset.
     */
    public Builder environmentModule(EnvironmentModule environmentModule) {
      this.environmentModule = Preconditions.checkNotNull(environmentModule);
      return this;
    }

    /**
     * Named environmentsPreferenceModule but typed EnvironmentsDataStoreModule; both
     * environment-related modules reach SingletonCImpl as separate arguments.
     */
    public Builder environmentsPreferenceModule(
        EnvironmentsDataStoreModule environmentsPreferenceModule) {
      this.environmentsPreferenceModule = Preconditions.checkNotNull(environmentsPreferenceModule);
      return this;
    }

    /**
     * Named sharedAdsConfigModule but typed SharedServiceModule; use this setter for that type.
     */
    public Builder sharedAdsConfigModule(SharedServiceModule sharedAdsConfigModule) {
      this.sharedAdsConfigModule = Preconditions.checkNotNull(sharedAdsConfigModule);
      return this;
    }

    /**
     * Once set, build() skips creating a SplitApiKeyModule and forwards this instance instead.
     */
    public Builder splitApiKeyModule(SplitApiKeyModule splitApiKeyModule) {
      this.splitApiKeyModule = Preconditions.checkNotNull(splitApiKeyModule);
      return this;
    }

    /**
     * Produces the container. The required context module is checked first, so a missing context
     * fails before any default is created. Each unset optional module then gets a new instance,
     * which is written back into the builder's own field. A second build() on the same builder
     * therefore reuses those defaults: building twice without networkModule(...) creates one
     * NetworkModule on the first call and passes that same object to the second SingletonCImpl.
     */
    public HiltComponents.ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule when
      // applicationContextModule(...) was never called; the other twelve modules are optional.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A null field here can only mean the setter was never called, since the setters reject
      // null. In that case the module's no-argument constructor supplies the default.
      if (leadsAutomatedMessagesModule == null) {
        this.leadsAutomatedMessagesModule = new AutomatedMessagesModule();
      }
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (leadsSplitModule == null) {
        this.leadsSplitModule = new SplitModule();
      }
      if (unifiedModule == null) {
        this.unifiedModule = new AuthModule();
      }
      // Same pattern as the blocks above: a NetworkModule is constructed only when
      // networkModule(...) was never called.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (leadsModule == null) {
        this.leadsModule = new AppModule();
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      if (environmentModule == null) {
        this.environmentModule = new EnvironmentModule();
      }
      if (environmentsPreferenceModule == null) {
        this.environmentsPreferenceModule = new EnvironmentsDataStoreModule();
      }
      if (sharedAdsConfigModule == null) {
        this.sharedAdsConfigModule = new SharedServiceModule();
      }
      // Last of the twelve defaults. After this block every argument passed below is non-null.
      if (splitApiKeyModule == null) {
        this.splitApiKeyModule = new SplitApiKeyModule();
      }
      // Arguments follow the constructor's parameter order, which lists modules alphabetically by
      // field name rather than in the order the defaults were filled. Each parameter has a
      // different declared type. The builder keeps its references, so later setter calls on it do
      // not alter an already built container.
      return new SingletonCImpl(applicationContextModule, dataStoreModule, environmentModule, environmentsPreferenceModule, leadsAutomatedMessagesModule, leadsModule, leadsSplitModule, networkModule, securityModule, sharedAdsConfigModule, splitApiKeyModule, unifiedModule, utilityModule);
    }
  }

  /**
   * The container object returned by build(). It holds the thirteen modules in private final
   * fields set once by its private constructor. Its Provider fields are package-private and
   * non-final, so code in this package can read or assign them after construction.
   */
  @Instrumented
  public static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
    Provider<ActivityDao> activityDAOProvider;

    Provider<SharedAngiConnector> adsSharedServiceProvider;

    /**
     * The al-prefixed slots yield distinct types: interceptor, authenticator, data-store utility,
     * repository and token manager. Each is read through its own field.
     */
    Provider<AlAuthInterceptor> alAuthInterceptorProvider;

    Provider<AlAuthenticator> alAuthenticatorProvider;

    Provider<AlDataStoreUtil> alDataStoreUtilProvider;

    Provider<AlInterceptor> alInterceptorProvider;

    Provider<AlRepository> alRepositoryProvider;

    Provider<AlTokenManager> alTokenManagerProvider;

    Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    /**
     * Yields OnboardingPresenter.Default.Factory objects, not presenters. Likewise factoryProvider
     * yields MessageThreadManager.Factory rather than thread managers.
     */
    Provider<OnboardingPresenter.Default.Factory> assistFactoryProvider;

    Provider<AuthParametersInterceptorOkHttp3> authParametersInterceptorOkHttp3Provider;

    Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider;

    Provider<BannerDataSource> bannerDataSourceProvider;

    Provider<BannerRepository> bannerRepositoryProvider;

    Provider<UnauthorizedFramework> bindUnauthorizedFrameworkProvider;

    Provider<BuildInfo> buildInfoProvider;

    Provider<BusinessState> businessSelectorStateProvider;

    Provider<BusinessSwitcher> businessSwitcherProvider;

    Provider<CalendarEventCreator> calendarEventCreatorProvider;

    Provider<ConfirmContactInfoPersistenceHelper> confirmContactInfoPersistenceHelperProvider;

    Provider<Connectivity> connectivityProvider;

    Provider<ConsumerNameRedactor> consumerNameRedactorProvider;

    Provider<ContactsManager> contactsManagerProvider;

    Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;

    /**
     * Named coroutineProvider but yields AppDispatchers. provideDispatcherProvider further down
     * yields a different type, DispatcherProvider, so the two are not interchangeable.
     */
    Provider<AppDispatchers> coroutineProvider;

    Provider<CreditRequestRepositoryImpl> creditRequestRepositoryImplProvider;

    Provider<CustomOutReachMessageTemplateCache> customOutReachMessageTemplateCacheProvider;

    Provider<CustomQuickMessageTemplateCache> customQuickMessageTemplateCacheProvider;

    /**
     * Yields DateFormatter. provideDateUtilityProvider, despite a near-identical name, yields
     * AngiMessagingDateUtility instead.
     */
    Provider<DateFormatter> dateUtilityProvider;

    Provider<DeepLinkRouter> deepLinkRouterProvider;

    Provider<DefaultOutReachMessageTemplateDataSource> defaultOutReachMessageTemplateDataSourceProvider;

    Provider<DefaultQuickMessageTemplateDataSource> defaultQuickMessageTemplateDataSourceProvider;

    Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

    Provider<EnrollmentBannerRepository> enrollmentBannerRepositoryProvider;

    Provider<EnvUtils> envUtilsProvider;

    Provider<EnvironmentManager> environmentManagerProvider;

    Provider<Environments> environmentsProvider;

    /**
     * Named fCMFacadeProvider yet typed GcmRegistrationStore. It is separate from
     * fCMManagerProvider, which yields FCMManager.
     */
    Provider<GcmRegistrationStore> fCMFacadeProvider;

    Provider<FCMManager> fCMManagerProvider;

    Provider<MessageThreadManager.Factory> factoryProvider;

    Provider<FinishAccountRecommendationUseCase> finishAccountRecommendationUseCaseProvider;

    Provider<GeoLocatorHelper> geoLocatorHelperProvider;

    /**
     * Yields RequestParamsInterceptor under the name haParamsInterceptorProvider. It is one of
     * several interceptor slots, alongside alAuthInterceptorProvider, alInterceptorProvider,
     * headerInterceptorProvider, authParametersInterceptorOkHttp3Provider and
     * provideClientIdentification2InterceptorProvider.
     */
    Provider<RequestParamsInterceptor> haParamsInterceptorProvider;

    Provider<HeaderInterceptor> headerInterceptorProvider;

    Provider<HomeRecommendationsCardsEvaluator> homeRecommendationsCardsEvaluatorProvider;

    Provider<ImageProvider> imageProvider;

    Provider<ImportGoogleReviewsRepositoryImpl> importGoogleReviewsRepositoryImplProvider;

    Provider<InsightDisplayRule> insightDisplayRuleProvider;

    Provider<InstantConnectManager> instantConnectManagerProvider;

    /**
     * Yields the app's IntercomInterface type; provideIntercomClientProvider yields the Intercom
     * SDK object itself.
     */
    Provider<IntercomInterface> intercomInterfaceProvider;

    Provider<LeadCaller> leadCallerProvider;

    Provider<LeadDetailsManager> leadDetailsManagerProvider;

    Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider;

    Provider<LeadSearchContextTransformer> leadSearchContextTransformerProvider;

    Provider<LeadsBackgroundOperationThreadPoolImpl> leadsBackgroundOperationThreadPoolImplProvider;

    Provider<LeadsClientConfiguration> leadsClientConfigurationProvider;

    Provider<LeadsConnectedNumbersRepo> leadsConnectedNumbersRepoProvider;

    Provider<LeadsFeedbackNudgeUseCase> leadsFeedbackNudgeUseCaseProvider;

    Provider<LeadsFetchLogic> leadsFetchLogicProvider;

    /**
     * Typed by the LeadManagerInterface interface, so whatever object the provider supplies is
     * reached here only through that interface.
     */
    Provider<LeadManagerInterface> leadsManagerProvider;

    Provider<AnalyticsEventLogger> leadsPermissionLoggerProvider;

    Provider<SplitTreatmentTracker> leadsSplitTestLoggerProvider;

    Provider<LocalPushNotificationManager> localPushNotificationManagerProvider;

    Provider<StaticMapProvider> mapboxHelperProvider;

    Provider<MessagingAuthObserver> messagingAuthObserverProvider;

    Provider<MessagingDependencies> messagingInjectorProvider;

    Provider<MigrationRepository> migrationRepositoryProvider;

    Provider<NativeUserMigrationUseCase> nativeUserMigrationUseCaseProvider;

    Provider<NotificationRepository> notificationRepositoryProvider;

    Provider<OnboardingManager> onboardingManagerProvider;

    Provider<OnlineEnrollManager> onlineEnrollManagerProvider;

    Provider<OppCenterManager> oppCenterManagerProvider;

    Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider;

    Provider<OppLeadLauncher> oppLeadLauncherProvider;

    Provider<OppLeadMetadataDao> oppLeadMetadataDaoProvider;

    Provider<OpportunityLeadManager> opportunityLeadManagerProvider;

    Provider<OpportunityLeadsTestData> opportunityLeadsTestDataProvider;

    Provider<OutReachMessageTemplateRepository> outReachMessageTemplateRepositoryProvider;

    Provider<PeriodicSyncManager> periodicSyncManagerProvider;

    Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider;

    Provider<PhotoProjectUseCase> photoProjectUseCaseProvider;

    Provider<PipelineLeadPagerFactory> pipelineLeadPagingSourceCreatorProvider;

    Provider<ProConversationDataSource> proConversationDataSourceProvider;

    Provider<ProEventLogger> proEventLoggerProvider;

    Provider<ProEventReporter> proEventReporterProvider;

    Provider<ProInboxViewModelFactory> proInboxViewModelFactoryProvider;

    Provider<ProLeadQualitySurveyManager> proLeadQualitySurveyManagerProvider;

    Provider<ProPushNotificationManager> proPushNotificationManagerProvider;

    Provider<ProTypeManager> proTypeManagerProvider;

    Provider<ProfileManager> profileManagerProvider;

    Provider<ProfileModelConverter> profileModelConverterProvider;

    Provider<ProfileProjectPhotosRepository> profileProjectPhotosRepositoryProvider;

    /**
     * Typed DataStore<AlEnvironment>, and provideAuthenticationDataStoreProvider is typed
     * DataStore<Authentication>. Their distinct type arguments keep them from being confused with
     * the Preferences stores.
     */
    Provider<DataStore<AlEnvironment>> provideAlEnvironmentDataStoreProvider;

    Provider<AuthService> provideAlWebserviceProvider;

    Provider<AlarmManager> provideAlarmManagerProvider;

    Provider<AnalyticsInterface> provideAnalyticsProvider;

    Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;

    /**
     * One of five slots with the identical type Provider<DataStore<Preferences>>. The others are
     * provideAutomatedMessageDataStoreProvider, provideBannerDataSourceProvider,
     * provideEnvironmentsPreferenceDataStoreProvider and provideHeaderDataStoreProvider. The
     * compiler cannot tell them apart, so reading or assigning the wrong one still compiles while
     * yielding whatever that other field's provider supplies.
     */
    Provider<DataStore<Preferences>> provideAppPreferenceDataStoreProvider;

    Provider<AppPropertyManager> provideAppPropertyManagerProvider;

    Provider<AppVersionWebService> provideAppVersionWebServiceProvider;

    Provider<DataStore<Authentication>> provideAuthenticationDataStoreProvider;

    Provider<DataStore<Preferences>> provideAutomatedMessageDataStoreProvider;

    Provider<AutomatedMessageRepo> provideAutomatedMessageRepoProvider;

    Provider<AutomatedMessageTagStyleUtil> provideAutomatedMessageTagStyleUtilProvider;

    Provider<AutomatedMessagesLogger> provideAutomatedMessagesLoggerProvider;

    /**
     * Despite its name this yields DataStore<Preferences>; the BannerDataSource type comes from
     * bannerDataSourceProvider.
     */
    Provider<DataStore<Preferences>> provideBannerDataSourceProvider;

    Provider<BffWebService> provideBffWebServiceProvider;

    Provider<BillingStatementApi> provideBillingAndPaymentsWebserviceProvider;

    Provider<BoldTextFormatter> provideCharSequenceProvider;

    Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    Provider<ClientIdentification2Interceptor> provideClientIdentification2InterceptorProvider;

    Provider<ClientIdentificationRepository> provideClientIdentificationRepositoryFactoryProvider;

    Provider<ConnectedNumbersApi> provideConnectedNumbersWebServiceProvider;

    Provider<ContactMethodService> provideContactMethodWebserviceProvider;

    Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;

    Provider<ConversationsApi> provideConversationsApiProvider;

    Provider<ConversationsClientManager> provideConversationsClientManagerProvider;

    Provider<ConversationsDao> provideConversationsDaoProvider;

    Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    Provider<CoroutineScope> provideCoroutineScopeProvider;

    Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    Provider<CreditRequestWebservice> provideCreditRequestWebserviceProvider;

    Provider<CustomerCommService> provideCustomerCommWebserviceProvider;

    Provider<AppDataStore> provideDataStoreProvider;

    Provider<HAProDatabase> provideDatabaseProvider;

    Provider<AngiMessagingDateUtility> provideDateUtilityProvider;

    /**
     * Yields a single EnvironmentManager.Environment value. It is separate from
     * environmentManagerProvider and environmentsProvider, which yield EnvironmentManager and
     * Environments.
     */
    Provider<EnvironmentManager.Environment> provideDefaultEnvProvider;

    Provider<DeleteAccountApi> provideDeleteAccountWebserviceProvider;

    Provider<DispatcherProvider> provideDispatcherProvider;

    Provider<EnvironmentConfig> provideEnvUtilsFacadeProvider;

    Provider<DataStore<Preferences>> provideEnvironmentsPreferenceDataStoreProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<RequestManager> provideGlideRequestManagerProvider;

    Provider<GoogleImportWebService> provideGoogleImportWebServiceProvider;

    Provider<DataStore<Preferences>> provideHeaderDataStoreProvider;

    /**
     * The wildcard type argument means any value typed by HtmlConverter's parameter can be read
     * here as CharSequence, but not as a narrower class.
     */
    Provider<HtmlConverter<? extends CharSequence>> provideHtmlParserProvider;

    Provider<IMessagesCount> provideIMessagesCountProvider;

    Provider<InstantConnectWebService> provideInstantConnectWebServiceProvider;

    Provider<Intercom> provideIntercomClientProvider;

    /**
     * A boxed Boolean: unboxing a get() result that is null throws NullPointerException.
     */
    Provider<Boolean> provideIsDebugProvider;

    Provider<Json> provideJsonProvider;

    Provider<LeadFlowManagementRefactoredWebService> provideLeadFlowManagementRefactoredWebServiceProvider;

    /**
     * Module fields mirror the Builder's fields one for one, with the same names and types, and
     * are assigned only in the constructor.
     */
    private final ApplicationContextModule applicationContextModule;

    private final DataStoreModule dataStoreModule;

    private final EnvironmentModule environmentModule;

    private final EnvironmentsDataStoreModule environmentsPreferenceModule;

    private final AutomatedMessagesModule leadsAutomatedMessagesModule;

    private final AppModule leadsModule;

    private final SplitModule leadsSplitModule;

    private final NetworkModule networkModule;

    private final SecurityModule securityModule;

    private final SharedServiceModule sharedAdsConfigModule;

    private final SplitApiKeyModule splitApiKeyModule;

    /**
     * Holds the AuthModule that the Builder stored as unifiedModule.
     */
    private final AuthModule unifiedModule;

    private final UtilityModule utilityModule;

    /**
     * Stores each module argument with no checks of its own. Non-null arguments come from build(),
     * which enforces the context module and fills the other defaults first. Being private, it is
     * callable only within ViewModelComponents, where Builder.build() is its one caller.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DataStoreModule dataStoreModuleParam, EnvironmentModule environmentModuleParam,
        EnvironmentsDataStoreModule environmentsPreferenceModuleParam,
        AutomatedMessagesModule leadsAutomatedMessagesModuleParam, AppModule leadsModuleParam,
        SplitModule leadsSplitModuleParam, NetworkModule networkModuleParam,
        SecurityModule securityModuleParam, SharedServiceModule sharedAdsConfigModuleParam,
        SplitApiKeyModule splitApiKeyModuleParam, AuthModule unifiedModuleParam,
        UtilityModule utilityModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dataStoreModule = dataStoreModuleParam;
      this.environmentModule = environmentModuleParam;
      this.environmentsPreferenceModule = environmentsPreferenceModuleParam;
      this.leadsAutomatedMessagesModule = leadsAutomatedMessagesModuleParam;
      this.leadsModule = leadsModuleParam;
      this.leadsSplitModule = leadsSplitModuleParam;
      this.networkModule = networkModuleParam;
      this.securityModule = securityModuleParam;
      this.sharedAdsConfigModule = sharedAdsConfigModuleParam;
      this.splitApiKeyModule = splitApiKeyModuleParam;
      this.unifiedModule = unifiedModuleParam;
      // No assignment here reads another field, so the order of these thirteen statements has no
      // effect.
      this.utilityModule = utilityModuleParam;
    }
  }
}
