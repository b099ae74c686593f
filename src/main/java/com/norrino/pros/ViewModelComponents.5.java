/*
 * Holds the app-wide dependency container: one component class whose provider fields are filled in
 * three batches by its initialize methods, then read by injector and accessor methods that hand
 * dependencies to broadcast receivers, the application object and callers. Each provider is a
 * SwitchingProvider, tagged with an integer id and wrapped in DoubleCheck, so nothing is built
 * when a field is assigned; the object is built on the first get() and reused afterward. The id,
 * not the field's declared type, decides which binding a field yields. The leads manager goes
 * through a DelegateFactory placeholder that must be filled before anyone calls get() on it.
 * Fields stay null until their initialize method runs, so initialization has to finish before any
 * inject or accessor method reads them.
 */
package com.norrino.pros;
import android.location.Geocoder;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.bumptech.glide.RequestManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.apprating.RateThisAppDataSource;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.apprating.RateThisAppTriggersRepository;
import com.norrino.pros.appupdate.AppUpdateRepository;
import com.norrino.pros.banners.BannerDataSource;
import com.norrino.pros.banners.BannerRepository;
import com.norrino.pros.calendar.CalendarEventCreator;
import com.norrino.pros.connectivity.Connectivity;
import com.norrino.pros.contactsmanager.ContactsManager;
import com.norrino.pros.creditreport.repository.CreditRequestRepositoryImpl;
import com.norrino.pros.di.utility.DataStoreModule;
import com.norrino.pros.di.hiltmigration.EnvironmentModule;
import com.norrino.pros.di.hiltmigration.EnvironmentsPreferenceModule;
import com.norrino.pros.di.hiltmigration.LeadsModule;
import com.norrino.pros.di.hiltmigration.LeadsSplitModule;
import com.norrino.pros.di.hiltmigration.SharedAdsConfigModule;
import com.norrino.pros.di.hiltmigration.SplitApiKeyModule;
import com.norrino.pros.di.hiltmigration.UnifiedModule;
import com.norrino.pros.di.network.NetworkModule;
import com.norrino.pros.di.utility.SchedulerProviderFactory;
import com.norrino.pros.di.utility.SecurityModule;
import com.norrino.pros.di.utility.UtilityModule;
import com.norrino.pros.enrollment.EnrollmentBannerRepository;
import com.norrino.pros.enrollment.online.OnlineEnrollManager;
import com.norrino.pros.home.recommendations.HomeRecommendationsCardsEvaluator;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsWebservice;
import com.norrino.pros.instantconnect.InstantConnectManager;
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase;
import com.norrino.pros.leadsmanager.LeadsBackgroundOperationThreadPoolImpl;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomatedMessagesModule;
import com.norrino.pros.migration.MigrationRepository;
import com.norrino.pros.migration.MigrationWebService;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.notification.notificationsender.OnCancelBroadcastReceiver;
import com.norrino.pros.notification.notificationsender.OnCancelReceiverMembersInjector;
import com.norrino.pros.opportunitycenter.OppCenterManager;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.profile.manager.ProfileModelConverter;
import com.norrino.pros.profile.projects.PhotoProjectUseCase;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
import com.norrino.pros.profile.webservice.ProfileWebService;
import com.norrino.pros.profile.webservice.ProjectPhotosWebservice;
import com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleReviewsRepositoryImpl;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.receiver.BootReceiver;
import com.norrino.pros.receiver.BootReceiverMembersInjector;
import com.norrino.pros.receiver.LocalPushReceiver;
import com.norrino.pros.receiver.LocalPushReceiverMembersInjector;
import com.norrino.pros.recommendations.FinishAccountRecommendationUseCase;
import com.norrino.pros.recommendations.RecommendationsReviewsRepository;
import com.norrino.pros.representative.manager.RepresentativeManager;
import com.norrino.pros.representative.webservice.RepresentativeWebservice;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountRepository;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountWebservice;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsWebservice;
import com.norrino.pros.settings.team.webservice.UserAssociationRepository;
import com.norrino.pros.settings.team.webservice.UserAssociationWebService;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.tasksandgeos.webservice.TasksAndGeosWebservice;
import com.norrino.pros.utilities.BuildInfo;
import com.norrino.pros.utilities.EnvUtils;
import com.norrino.pros.utilities.ImageProvider;
import com.norrino.pros.utilities.LeadCaller;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.pros.webservice.CreditRequestWebservice;
import com.norrino.pros.webservice.GoogleImportWebService;
import com.norrino.sharedcomponents.automatedmessages.api.LeadsAutomatedMessagesService;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepo;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersWebService;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Serves only as an outer holder for the nested component class and declares no members of its
 * own.
 */
@DaggerGenerated
@Instrumented
public final class ViewModelComponents {

    /**
     * Component whose provider fields have package access, so any class in this package can read
     * or overwrite them. Every field is null until the initialize method that assigns it has run,
     * and a get() on a null field throws NullPointerException.
     */
    @Instrumented
    public static final class SingletonCImpl extends UnifiedApp_HiltComponents.SingletonC {
        /**
         * Exactly one of the three initialize methods assigns each provider field declared here,
         * always through DoubleCheck.provider, so after initialization a field's get() returns one
         * cached object per component instance.
         */
        Provider<AppUpdateRepository> appUpdateRepositoryProvider;
        Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider;
        Provider<BannerDataSource> bannerDataSourceProvider;
        Provider<BannerRepository> bannerRepositoryProvider;
        Provider<BuildInfo> buildInfoProvider;
        Provider<CalendarEventCreator> calendarEventCreatorProvider;
        Provider<Connectivity> connectivityProvider;
        Provider<ContactsManager> contactsManagerProvider;
        Provider<CreditRequestRepositoryImpl> creditRequestRepositoryImplProvider;
        Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;
        Provider<EnrollmentBannerRepository> enrollmentBannerRepositoryProvider;
        Provider<EnvUtils> envUtilsProvider;
        Provider<FinishAccountRecommendationUseCase> finishAccountRecommendationUseCaseProvider;
        Provider<GeoLocatorHelper> geoLocatorHelperProvider;
        Provider<HomeRecommendationsCardsEvaluator> homeRecommendationsCardsEvaluatorProvider;
        /**
         * Despite the missing Provider suffix this is a Provider<ImageProvider>, so a get() is
         * needed to reach the ImageProvider itself.
         */
        Provider<ImageProvider> imageProvider;
        Provider<ImportGoogleReviewsRepositoryImpl> importGoogleReviewsRepositoryImplProvider;
        Provider<InstantConnectManager> instantConnectManagerProvider;
        Provider<LeadCaller> leadCallerProvider;
        Provider<LeadsBackgroundOperationThreadPoolImpl> leadsBackgroundOperationThreadPoolImplProvider;
        Provider<MigrationRepository> migrationRepositoryProvider;
        Provider<NotificationRepository> notificationRepositoryProvider;
        Provider<OnlineEnrollManager> onlineEnrollManagerProvider;
        Provider<OppCenterManager> oppCenterManagerProvider;
        Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider;
        Provider<PhotoProjectUseCase> photoProjectUseCaseProvider;
        Provider<ProfileManager> profileManagerProvider;
        Provider<ProfileModelConverter> profileModelConverterProvider;
        Provider<ProfileProjectPhotosRepository> profileProjectPhotosRepositoryProvider;
        /**
         * Three fields share the type DataStore<Preferences>, the other two at 130 and 142, so the
         * compiler cannot tell them apart. Only the SwitchingProvider id assigned to each keeps
         * the right store behind the right field, and swapping two ids would still compile.
         */
        Provider<DataStore<Preferences>> provideAutomatedMessageDataStoreProvider;
        Provider<AutomatedMessageRepo> provideAutomatedMessageRepoProvider;
        Provider<DataStore<Preferences>> provideBannerDataSourceProvider;
        Provider<BillingAndPaymentsWebservice> provideBillingAndPaymentsWebserviceProvider;
        Provider<ConnectedNumbersWebService> provideConnectedNumbersWebServiceProvider;
        Provider<CreditRequestWebservice> provideCreditRequestWebserviceProvider;
        Provider<DeleteAccountWebservice> provideDeleteAccountWebserviceProvider;
        Provider<Geocoder> provideGeocoderProvider;
        /**
         * Yields the Glide RequestManager used for image loading. Like every field here it is
         * lazy, so Glide is not touched until the first get().
         */
        Provider<RequestManager> provideGlideRequestManagerProvider;
        Provider<GoogleImportWebService> provideGoogleImportWebServiceProvider;
        Provider<LeadsAutomatedMessagesService> provideLeadsAutomatedMessagesServiceProvider;
        Provider<MigrationWebService> provideMigrationWebServiceProvider;
        Provider<ProfileWebService> provideProfileWebServiceProvider;
        Provider<ProjectPhotosWebservice> provideProjectPhotosWebserviceProvider;
        Provider<DataStore<Preferences>> provideRateThisAppDataSourceProvider;
        Provider<RecommendedZipsWebservice> provideRecommendedZipsWebserviceProvider;
        Provider<RepresentativeWebservice> provideRepresentativeWebserviceProvider;
        /**
         * Two fields share the type Retrofit, the other at 146, and the ids 165 and 172 are all
         * that separate them. Each Retrofit instance is built once on first use and then reused.
         */
        Provider<Retrofit> provideRetrofitConnectedNumbersProvider;
        Provider<Retrofit> provideRetrofitReviewsProvider;
        Provider<TasksAndGeosWebservice> provideTasksAndGeosWebserviceProvider;
        Provider<UserAssociationWebService> provideUserAssociationWebServiceProvider;
        /**
         * Filled by the SwitchingProvider with id 146, so this field's type is tied to that id
         * rather than to its position in the list.
         */
        Provider<RateThisAppDataSource> rateThisAppDataSourceProvider;
        Provider<RateThisAppRepository> rateThisAppRepositoryProvider;
        Provider<RateThisAppTriggersRepository> rateThisAppTriggersRepositoryProvider;
        Provider<RecommendationsReviewsRepository> recommendationsReviewsRepositoryProvider;
        Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider;
        Provider<RepresentativeManager> representativeManagerProvider;
        Provider<ReviewsRepository> reviewsRepositoryProvider;
        Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;
        Provider<UserAssociationRepository> userAssociationRepositoryProvider;
        /**
         * Self-reference handed to every SwitchingProvider so a provider can reach this
         * component's fields when get() runs. The field initializer runs before any method can be
         * called, so the reference is already set when the initialize methods use it.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Assigns the first batch of 25 providers, with ids 139 and 145 through 169, leaving out
         * 168, which the second batch assigns. Across all three initialize methods, ids 145
         * through 217 and 139 are each used exactly once, so no two fields share a binding.
         */
        public final void initializeDataSourceProviders(
                final ApplicationContextModule applicationContextModule,
                final DataStoreModule dataStoreModule,
                final EnvironmentModule environmentModule,
                final EnvironmentsPreferenceModule environmentsPreferenceModule,
                final LeadsAutomatedMessagesModule leadsAutomatedMessagesModule,
                final LeadsModule leadsModule,
                final LeadsSplitModule leadsSplitModule,
                final NetworkModule networkModule,
                final SecurityModule securityModule,
                final SharedAdsConfigModule sharedAdsConfigModule,
                final SplitApiKeyModule splitApiKeyModule,
                final UnifiedModule unifiedModule,
                final UtilityModule utilityModule) {
            // DoubleCheck.provider only wraps and does not call get(), so nothing is constructed
            // here. The first get() on this field builds the object under a lock and later calls
            // return that same object. Line order inside these methods therefore does not decide
            // construction order.
            this.provideRateThisAppDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 147));
            this.rateThisAppDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 146));
            this.rateThisAppTriggersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 148));
            this.rateThisAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 145));
            // Id 139 lies outside the 145 to 217 range used by every other field in these methods.
            // The SwitchingProvider type argument is inferred from the field through the diamond,
            // so the compiler never checks that an int id matches the field's type.
            this.reviewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 139));
            this.provideUserAssociationWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 150));
            this.userAssociationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 149));
            this.provideCreditRequestWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 152));
            this.creditRequestRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 151));
            this.provideTasksAndGeosWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 154));
            this.tasksAndGeosManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 153));
            this.appUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 155));
            // The banner DataStore provider is assigned before bannerDataSourceProvider, but that
            // order carries no weight, because neither builds anything until a get() call reaches
            // it.
            this.provideBannerDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 158));
            this.bannerDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 157));
            this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 159));
            this.bannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 156));
            this.provideBillingAndPaymentsWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 160));
            this.provideMigrationWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 162));
            this.migrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 161));
            this.connectivityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 163));
            // The Retrofit provider with id 165 sits beside the connected-numbers webservice
            // provider with id 164. Both are lazy, so the order of these two lines can change
            // without changing what either yields.
            this.provideRetrofitConnectedNumbersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 165));
            this.provideConnectedNumbersWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 164));
            this.provideDeleteAccountWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 167));
            this.deleteAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 166));
            this.provideProjectPhotosWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 169));
        }

        /**
         * Assigns the second batch of 25 providers, ids 168, 170 through 177 and 179 through 194.
         * Id 178 falls in this range but is assigned in initializeManagerProviders.
         */
        public final void initializeServiceProviders2(
                final ApplicationContextModule applicationContextModule,
                final DataStoreModule dataStoreModule,
                final EnvironmentModule environmentModule,
                final EnvironmentsPreferenceModule environmentsPreferenceModule,
                final LeadsAutomatedMessagesModule leadsAutomatedMessagesModule,
                final LeadsModule leadsModule,
                final LeadsSplitModule leadsSplitModule,
                final NetworkModule networkModule,
                final SecurityModule securityModule,
                final SharedAdsConfigModule sharedAdsConfigModule,
                final SplitApiKeyModule splitApiKeyModule,
                final UnifiedModule unifiedModule,
                final UtilityModule utilityModule) {
            // Id 168 here is the one gap left in the first batch's range, so the first two batches
            // together cover 139 and 145 through 194 except 178.
            this.profileProjectPhotosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 168));
            this.provideRetrofitReviewsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 172));
            this.provideGoogleImportWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 171));
            this.importGoogleReviewsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 170));
            this.envUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 173));
            this.buildInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 174));
            this.onlineEnrollManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 175));
            this.oppCenterManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 176));
            this.oppLeadDisplayManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 177));
            this.provideProfileWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 180));
            this.photoProjectUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 182));
            this.profileModelConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 181));
            this.provideGlideRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 184));
            // The field named imageProvider is filled with id 183, and the Glide request manager
            // provider just above uses id 184. Both resolve only on first get().
            this.imageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 183));
            this.profileManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 179));
            this.provideRepresentativeWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 187));
            this.representativeManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 186));
            this.recommendationsReviewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 185));
            this.provideRecommendedZipsWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 189));
            this.provideGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 190));
            this.recommendedZipsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 188));
            this.provideLeadsAutomatedMessagesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 192));
            this.provideAutomatedMessageDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 193));
            this.provideAutomatedMessageRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 191));
            this.finishAccountRecommendationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 194));
        }

        /**
         * Assigns the third batch of 24 providers, ids 178 and 195 through 217. This batch also
         * sets up the leads manager cycle through a DelegateFactory. The placeholder is created
         * and filled inside this one method, so once the method returns, leadsManagerProvider is
         * ready for get().
         */
        public final void initializeManagerProviders(
                final ApplicationContextModule applicationContextModule,
                final DataStoreModule dataStoreModule,
                final EnvironmentModule environmentModule,
                final EnvironmentsPreferenceModule environmentsPreferenceModule,
                final LeadsAutomatedMessagesModule leadsAutomatedMessagesModule,
                final LeadsModule leadsModule,
                final LeadsSplitModule leadsSplitModule,
                final NetworkModule networkModule,
                final SecurityModule securityModule,
                final SharedAdsConfigModule sharedAdsConfigModule,
                final SplitApiKeyModule splitApiKeyModule,
                final UnifiedModule unifiedModule,
                final UtilityModule utilityModule) {
            this.provideSubscriptionBudgetDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 195));
            // Id 178 fills the gap left in the second batch's range. With it, every id from 145 to
            // 217 is taken.
            this.recommendationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 178));
            this.homeRecommendationsCardsEvaluatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 196));
            this.recommendedZipsDisplayRuleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 198));
            this.recommendedZipsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 197));
            this.enrollmentBannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 199));
            this.provideInstantConnectWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 201));
            this.instantConnectManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 200));
            this.geoLocatorHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 202));
            this.leadsConnectedNumbersRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 203));
            this.autoDismissNotificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 204));
            this.contactsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 205));
            this.calendarEventCreatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 206));
            this.leadCallerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 207));
            this.provideBffWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 211));
            this.unreadMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 210));
            this.provideIMessagesCountProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 209));
            this.provideQuickMessageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 208));
            // Placeholder first, so the providers built before the real one can already depend on it.
            this.leadsManagerProvider = new DelegateFactory<>();
            // These two providers are created while leadsManagerProvider still holds the empty
            // DelegateFactory. Any of their bindings that refer to the leads manager see that
            // placeholder, which only works because no get() happens before the delegate is set
            // below.
            this.leadsFetchLogicProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 214));
            this.leadsBackgroundOperationThreadPoolImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 213));
            // DelegateFactory.setDelegate fills the placeholder with the real cached provider for
            // id 212. From here on, get() on leadsManagerProvider forwards to it. A get() before
            // this line throws IllegalStateException, and so does a second setDelegate on the same
            // placeholder. Ids do not follow construction order: 212 is assigned after 213 and
            // 214.
            DelegateFactory.setDelegate(this.leadsManagerProvider, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 212)));
            // Assigned after the delegate is set, so this provider and the two below see a
            // leadsManagerProvider that already forwards to the real binding.
            this.pipelineLeadPagingSourceCreatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 215));
            this.rootDetectorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 216));
            this.leadsFeedbackNudgeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 217));
        }

        /**
         * Sets one field through BootReceiverMembersInjector and returns the same instance, which
         * lets a caller chain the call. CanIgnoreReturnValue marks ignoring the result as fine,
         * since the receiver is changed in place. The get() runs at injection time, so this is the
         * moment the local push notification manager is first built if nothing has asked for it
         * yet.
         */
        @CanIgnoreReturnValue
        public final BootReceiver injectBootReceiver2(BootReceiver instance) {
            BootReceiverMembersInjector.injectLocalPushNotificationManager(instance, localPushNotificationManagerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        public final LocalPushReceiver injectLocalPushReceiver2(LocalPushReceiver instance) {
            LocalPushReceiverMembersInjector.injectAppPropertyManager(instance, provideAppPropertyManagerProvider.get());
            LocalPushReceiverMembersInjector.injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
            LocalPushReceiverMembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
            LocalPushReceiverMembersInjector.injectLocalPushNotificationManager(instance, localPushNotificationManagerProvider.get());
            LocalPushReceiverMembersInjector.injectLeadDetailsManager(instance, leadDetailsManagerProvider.get());
            LocalPushReceiverMembersInjector.injectAnalyticsInterface(instance, provideAnalyticsProvider.get());
            // Hands the receiver a coroutine scope taken from the component rather than one it
            // owns, so work launched in it is tied to that provided scope and not to the
            // receiver's own short lifetime.
            LocalPushReceiverMembersInjector.injectCoroutineScope(instance, provideCoroutineScopeProvider.get());
            LocalPushReceiverMembersInjector.injectDispatcherProvider(instance, provideDispatcherProvider.get());
            LocalPushReceiverMembersInjector.injectProPushNotificationManager(instance, proPushNotificationManagerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        public final OnCancelBroadcastReceiver injectOnCancelBroadcastReceiver(OnCancelBroadcastReceiver instance) {
            OnCancelReceiverMembersInjector.injectAnalyticsInterface(instance, provideAnalyticsProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        public final UnifiedApp injectUnifiedApp(UnifiedApp instance) {
            UnifiedAppMembersInjector.injectLeadsMessagingAuthObserver(instance, messagingAuthObserverProvider.get());
            UnifiedAppMembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
            UnifiedAppMembersInjector.injectAppPropertyManager(instance, provideAppPropertyManagerProvider.get());
            UnifiedAppMembersInjector.injectSpInfoManager(instance, spInfoManagerProvider.get());
            UnifiedAppMembersInjector.injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
            UnifiedAppMembersInjector.injectPeriodicSyncManager(instance, periodicSyncManagerProvider.get());
            UnifiedAppMembersInjector.injectLeadDetailsManager(instance, leadDetailsManagerProvider.get());
            UnifiedAppMembersInjector.injectEvdeNorManager(instance, provideEvdeNorManagerProvider.get());
            UnifiedAppMembersInjector.injectAnalyticsInterface(instance, provideAnalyticsProvider.get());
            // The OkHttp framework and the client-identification interceptor are injected as two
            // separate fields, each resolved through its own provider at this point.
            UnifiedAppMembersInjector.injectUnifiedOkhttp3Framework(instance, provideUnifiedOkhttp3FrameworkProvider.get());
            UnifiedAppMembersInjector.injectClientIdentification2Interceptor(instance, provideClientIdentification2InterceptorProvider.get());
            UnifiedAppMembersInjector.injectCrashlytics(instance, provideCrashlyticsProvider.get());
            UnifiedAppMembersInjector.injectSprigWrapper(instance, sprigWrapperProvider.get());
            UnifiedAppMembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
            UnifiedAppMembersInjector.injectAppVersionWebService(instance, provideAppVersionWebServiceProvider.get());
            UnifiedAppMembersInjector.injectAdsSharedService(instance, adsSharedServiceProvider.get());
            return instance;
        }

        @Override
        public void injectSpInfoRepository(SpInfoRepository instance) { }

        @Override
        public ReviewsManager reviewsManager() {
            return reviewsManagerProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.d c() {
            return new ChildComponentBuilder(singletonCImpl, null);
        }

        /**
         * Builds a new LeadFlowManagementRefactoredManager on every call without caching it. It
         * takes three values from providers and a scheduler provider that SchedulerProviderFactory
         * creates from utilityModule. Two calls return two distinct managers that share whatever
         * the three providers return, while each gets the result of its own
         * provideSchedulerProvider call.
         */
        public LeadFlowManagementRefactoredManager createLeadFlowManagementRefactoredManager() {
            return new LeadFlowManagementRefactoredManager(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), provideLeadFlowManagementRefactoredWebServiceProvider.get(), SchedulerProviderFactory.provideSchedulerProvider(utilityModule));
        }
    }
}
