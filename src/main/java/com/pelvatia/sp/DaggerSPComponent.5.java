/*
 * Builds, inside one component object, the provider graph that supplies the app's gateway APIs,
 * repositories, action creators, view event handlers and owners. Each field of the nested
 * implementation holds a javax.inject Provider. initialize2 fills those fields by passing
 * already-assigned providers into factory create calls, so the order of assignments follows the
 * order of dependencies. A provider wrapped in DoubleCheck.provider builds its object on the first
 * get() and returns that same object afterwards, giving one instance per component. A bare factory
 * builds a new object on every get(). Wiring builds no objects; they are built later, when a
 * consumer calls get().
 */
package com.pelvatia.sp;
import android.content.Context;

import com.pelvatia.mobile.abtesting.AbTestingActionCreator;
import com.pelvatia.mobile.abtesting.AbTestingRepository;
import com.pelvatia.mobile.abtesting.adobetarget.AbTestEnv;
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi;
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi;
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi;
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi;
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.core.ui.AppContainer;
import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineOfficeHomeGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutinePlatformGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineReviewGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineSPProfileGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineSPProfileVisitorGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideExternalMediaApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideNotificationGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideSPProfileGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideSPProfileVisitorGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.api.ReleaseApiModule_ProvideOfficeURLFactory;
import com.pelvatia.sp.api.gateway.GatewayAuthenticator;
import com.pelvatia.sp.api.gateway.notification.NotificationGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.notification.NotificationGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.notification.RealNotificationGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.officehome.OfficeHomeGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.serviceproviderprofile.RealServiceProviderProfileGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.spprofilevisitor.RealSpProfileVisitorGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.spprofilevisitor.SpProfileVisitorGatewayAuthenticator_Factory;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.DataModule_ProvideALPushOwner$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideAbTestEnvironmentFactory;
import com.pelvatia.sp.data.DataModule_ProvideAbTestingActionCreatorFactory;
import com.pelvatia.sp.data.DataModule_ProvideAbTestingRespositoryFactory;
import com.pelvatia.sp.data.DataModule_ProvideISpotApiClient$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideNotificationGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideSPProfileGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideSPProfileVisitorGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideShortUrlGenerator$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideTargetAbTestingRespositoryFactory;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.di.EnvironmentModule_ProvideSplitApiKeyFactory;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.angipay.data.RealANGIPayRepository_Factory;
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator;
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator_Factory;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.businesshighlights.data.RealBusinessHighlightsRepository_Factory;
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator;
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator_Factory;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator_Factory;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.contact.data.RealContactALRepository_Factory;
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator;
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator_Factory;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule;
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator;
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator_Factory;
import com.pelvatia.sp.feature.messaging.v2.data.AdsClientConversationDataSource;
import com.pelvatia.sp.feature.messaging.v2.data.AdsClientConversationDataSource_Factory;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsConversationsClientTokenUpdateObserver;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsConversationsClientTokenUpdateObserver_Factory;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsMessagingSessionObserver;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsMessagingSessionObserver_Factory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMessagingLoginManagerFactory;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.mybusiness.data.RealMyBusinessRepository_Factory;
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator;
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator_Factory;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.onboarding.data.RealOnBoardingRepository_Factory;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.openreviewrequest.data.RealOpenReviewRequestRepository_Factory;
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator;
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator_Factory;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.profileediting.data.RealServicesOfferedRepository_Factory;
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator;
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator_Factory;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule_ProvidesQuickMessageLoggerFactory;
import com.pelvatia.sp.feature.registration.data.RealRegistrationRepository_Factory;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator_Factory;
import com.pelvatia.sp.feature.registration.domain.RegistrationMiddlewareDelegate_Factory;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.registration.ispotapi.data.RealISpotRepository_Factory;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule;
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator_Factory;
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerActionCreator_Factory;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule_ProvideMediaInteractor$app_releaseFactory;
import com.pelvatia.sp.middleware.AfterMarketMiddlewareProvider;
import com.pelvatia.sp.owner.ALPushOwner;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.owner.FabricOwner;
import com.pelvatia.sp.owner.FabricOwner_Factory;
import com.pelvatia.sp.owner.HaMessagingOwner;
import com.pelvatia.sp.owner.HaMessagingOwner_Factory;
import com.pelvatia.sp.owner.LaunchIntentOwner;
import com.pelvatia.sp.owner.LaunchIntentOwner_Factory;
import com.pelvatia.sp.owner.NotificationOwner;
import com.pelvatia.sp.owner.NotificationOwner_Factory;
import com.pelvatia.sp.owner.OwnerModule;
import com.pelvatia.sp.owner.OwnerModule_ProvideActivityLifecycleOwnerFactory;
import com.pelvatia.sp.owner.SessionOwner_Factory;
import com.pelvatia.sp.split.SplitModule;
import com.pelvatia.sp.split.SplitModule_ProvideSplitManagerFactory;
import com.pelvatia.sp.split.SplitModule_ProvideVersionCodeFactory;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.pelvatia.sp.ui.ReleaseUiModule_ProvideAppContainer$app_releaseFactory;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementMiddlewareDelegate;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementMiddlewareDelegate_Factory;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenActionCreator;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenActionCreator_Factory;
import com.pelvatia.sp.ui.account.dashboard.PerformanceScreenActionCreator;
import com.pelvatia.sp.ui.account.dashboard.PerformanceScreenActionCreator_Factory;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarActionCreator;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarActionCreator_Factory;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarViewEventHandler;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollActionCreator;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollActionCreator_Factory;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginActionCreator;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginActionCreator_Factory;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksActionCreator;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksActionCreator_Factory;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksEventHandler;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksEventHandler_Factory;
import com.pelvatia.sp.ui.featureflags.FeatureFlagsActionCreator;
import com.pelvatia.sp.ui.featureflags.FeatureFlagsActionCreator_Factory;
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator;
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator_Factory;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.ui.gallery.data.RealGalleryRepository_Factory;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator_Factory;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppScreenActionCreator_Factory;
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator;
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator_Factory;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator;
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator;
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator;
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator_Factory;
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreenActionCreator_Factory;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordActionCreator_Factory;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordViewEventHandler_Factory;
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenActionCreator_Factory;
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator_Factory;
import com.pelvatia.sp.ui.signin.SignInViewEventHandler_Factory;
import com.pelvatia.sp.ui.signup.SignUpViewEventHandler_Factory;
import com.pelvatia.sp.util.shorturl.RaRShortUrlGenerator_Factory;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer final class that holds the nested implementation; callers reach the graph through the
 * SPComponent interface, so the concrete Provider fields below stay private to this file.
 */
public final class DaggerSPComponent {
  /**
   * Private static nested implementation, so it keeps no reference to an outer instance. Its state
   * is the set of Provider fields, each written once during initialization and then read by
   * factories. A field read before the line that assigns it still holds null in Java, which is why
   * the order of assignments in initialize2 matters.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Cached ANGIPay screen action creator. The dynamic-links event handler and the bottom-nav
     * event handler both receive this same provider, so they and any direct consumer share one
     * instance.
     */
    private Provider<ANGIPayScreenActionCreator> aNGIPayScreenActionCreatorProvider;

    private Provider<AcceptUserAgreementMiddlewareDelegate> acceptUserAgreementMiddlewareDelegateProvider;

    private Provider<AcceptUserAgreementScreenActionCreator> acceptUserAgreementScreenActionCreatorProvider;

    /**
     * Cached conversation data source built from the store alone. Both the token update observer
     * and the messaging session observer receive this provider, so they work on the same data
     * source object.
     */
    private Provider<AdsClientConversationDataSource> adsClientConversationDataSourceProvider;

    private Provider<AdsConversationsClientTokenUpdateObserver> adsConversationsClientTokenUpdateObserverProvider;

    /**
     * Cached session observer; it is the last step of the messaging chain and needs the login
     * manager, the shared data source and the token update observer to be wired first.
     */
    private Provider<AdsMessagingSessionObserver> adsMessagingSessionObserverProvider;

    private Provider<BottomNavBarActionCreator> bottomNavBarActionCreatorProvider;

    /**
     * Cached bottom-nav event handler that fans out to many screen action creators; each of those
     * providers must be assigned before this one is created.
     */
    private Provider<BottomNavBarViewEventHandler> bottomNavBarViewEventHandlerProvider;

    private Provider<BusinessHighlightsScreenActionCreator> businessHighlightsScreenActionCreatorProvider;

    private Provider<ContactALScreenActionCreator> contactALScreenActionCreatorProvider;

    private Provider<DynamicLinksActionCreator> dynamicLinksActionCreatorProvider;

    private Provider<DynamicLinksEventHandler> dynamicLinksEventHandlerProvider;

    /**
     * Passed into the MessageHaDetails, MyBusiness, sign-up and open-review-request wiring; it
     * must already hold a provider when initialize2 runs, or those factories capture null.
     */
    private Provider<ExternalIntentOwner> externalIntentOwnerProvider;

    private Provider<FabricOwner> fabricOwnerProvider;

    private Provider<FeatureFlagsActionCreator> featureFlagsActionCreatorProvider;

    private Provider<FingerprintEnrollActionCreator> fingerprintEnrollActionCreatorProvider;

    private Provider<FingerprintEnrollDialogViewEventHandler> fingerprintEnrollDialogViewEventHandlerProvider;

    private Provider<FingerprintLoginActionCreator> fingerprintLoginActionCreatorProvider;

    private Provider<FingerprintLoginDialogViewEventHandler> fingerprintLoginDialogViewEventHandlerProvider;

    private Provider<GalleryScreenActionCreator> galleryScreenActionCreatorProvider;

    /**
     * Shared base authenticator. The SP profile, SP profile visitor and notification
     * authenticators each pair it with their own interceptor, and the coroutine office home API
     * receives it next to the office home authenticator.
     */
    private Provider<GatewayAuthenticator> gatewayAuthenticatorProvider;

    /**
     * Built by a factory that takes no inputs, but still wrapped in DoubleCheck, so the component
     * hands out one shared HaMessagingOwner.
     */
    private Provider<HaMessagingOwner> haMessagingOwnerProvider;

    private Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

    private Provider<InboxScreenActionCreator> inboxScreenActionCreatorProvider;

    private Provider<LaunchIntentOwner> launchIntentOwnerProvider;

    /**
     * Read when the notification owner is wired; it must be assigned before initialize2, since
     * that line stores whatever value the field has at that moment.
     */
    private Provider<LeadDetailsScreenActionCreator> leadDetailsScreenActionCreatorProvider;

    /**
     * Read by both the notification owner wiring and the bottom-nav event handler wiring, under
     * the same ordering rule as the lead details provider.
     */
    private Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider;

    private Provider<MessageHaDetailsScreenActionCreator> messageHaDetailsScreenActionCreatorProvider;

    private Provider<MyBusinessScreenActionCreator> myBusinessScreenActionCreatorProvider;

    /**
     * Cached notification authenticator combining the shared base authenticator with the cached
     * notification interceptor; the notification API receives both this and the same interceptor.
     */
    private Provider<NotificationGatewayAuthenticator> notificationGatewayAuthenticatorProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new NotificationOwner; the home and
     * MessageHaDetails creators it receives are cached, so every such owner sees the same two
     * instances.
     */
    private Provider<NotificationOwner> notificationOwnerProvider;

    private Provider<OfficeHomeGatewayAuthenticator> officeHomeGatewayAuthenticatorProvider;

    private Provider<OnBoardingScreenActionCreator> onBoardingScreenActionCreatorProvider;

    private Provider<OpenReviewRequestActionCreator> openReviewRequestActionCreatorProvider;

    private Provider<PerformanceScreenActionCreator> performanceScreenActionCreatorProvider;

    private Provider<ProfileDetailsScreenActionCreator> profileDetailsScreenActionCreatorProvider;

    /**
     * Cached push owner built from the context, the store, the notification owner provider and the
     * notification gateway API; sign-in wiring depends on it, so it must be assigned before the
     * sign-in action creator.
     */
    private Provider<ALPushOwner> provideALPushOwner$app_releaseProvider;

    /**
     * First link of the A/B testing chain: environment, then target repository, then generic
     * repository, then action creator, each cached so the chain resolves to one instance per step.
     */
    private Provider<AbTestEnv> provideAbTestEnvironmentProvider;

    private Provider<AbTestingActionCreator<AppState>> provideAbTestingActionCreatorProvider;

    /**
     * Generic A/B repository that wraps the target-specific repository; the A/B action creator
     * reads only this provider.
     */
    private Provider<AbTestingRepository> provideAbTestingRespositoryProvider;

    /**
     * Lifecycle owner supplied by OwnerModule with no further inputs, cached for the whole
     * component.
     */
    private Provider<ActivityLifecycleOwner> provideActivityLifecycleOwnerProvider;

    /**
     * Middleware provider over AppState with untyped actions; the accept-user-agreement and
     * registration middleware delegates both receive this one provider.
     */
    private Provider<AfterMarketMiddlewareProvider<AppState, Object>> provideAfterMarketMiddlewareProvider$app_releaseProvider;

    private Provider<RxAnalyticsGatewayApi> provideAnalyticsGatewayApi$app_releaseProvider;

    /**
     * Analytics object passed into many action creators, event handlers and the quick message
     * logger; it must be assigned before initialize2 runs.
     */
    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    private Provider<AppContainer> provideAppContainer$app_releaseProvider;

    /**
     * Consumed, together with the conversations repository, by the messaging login manager; both
     * must hold providers before that manager is wired.
     */
    private Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    /**
     * Android Context used by the push owner and by the split manager wiring.
     */
    private Provider<Context> provideContextProvider;

    private Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    /**
     * Coroutine BMT API read by the ANGIPay repository, the registration repository and the
     * select-customer creator.
     */
    private Provider<BmtGatewayApi> provideCoroutineBmtGatewayApi$app_releaseProvider;

    private Provider<LeadGatewayApi> provideCoroutineLeadGatewayApi$app_releaseProvider;

    private Provider<MessageCenterGatewayApi> provideCoroutineMessageCenterGatewayApi$app_releaseProvider;

    /**
     * Coroutine scope shared by the coroutine-based action creators and the messaging observers;
     * since it is one provider, all of them draw from the same source.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Second stage of wiring: assigns Provider fields in dependency order and reads both fields
     * set before it and the module objects passed in. Its precondition is that every field it
     * reads without assigning here, such as the store, endpoint and OkHttp client providers,
     * already holds a provider. The method calls no get(), so running it builds no app object.
     */
    private void initialize2(final SPModule sPModuleParam,
        final DataModule dataModuleParam, final RegistrationDataModule registrationDataModuleParam,
        final OpenReviewRequestDataModule openReviewRequestDataModuleParam,
        final MyBusinessDataModule myBusinessDataModuleParam,
        final LeadDetailsDataModule leadDetailsDataModuleParam,
        final LeadsDataModule leadsDataModuleParam,
        final SmsEnrollmentDataModule smsEnrollmentDataModuleParam,
        final BusinessHighlightsDataModule businessHighlightsDataModuleParam,
        final ManageAssociatesDataModule manageAssociatesDataModuleParam,
        final ContactALDataModule contactALDataModuleParam,
        final ProfileEditDataModule profileEditDataModuleParam,
        final BmtAdvertiseDataModule bmtAdvertiseDataModuleParam,
        final PaymentEditDataModule paymentEditDataModuleParam,
        final ANGIPayDataModule aNGIPayDataModuleParam,
        final StripeDataModule stripeDataModuleParam, final ISpotDataModule iSpotDataModuleParam,
        final GalleryDataModule galleryDataModuleParam,
        final OnBoardingDataModule onBoardingDataModuleParam, final ApiModule apiModuleParam,
        final SessionStoreModule sessionStoreModuleParam,
        final FingerprintLoginStoreModule fingerprintLoginStoreModuleParam,
        final AppReviewStoreModule appReviewStoreModuleParam, final OwnerModule ownerModuleParam,
        final RealAnalytics.AnalyticsModule analyticsModuleParam,
        final SplitModule splitModuleParam, final QuickMessageModule quickMessageModuleParam,
        final AutomatedMessageModule automatedMessageModuleParam,
        final AdsMessagingModule adsMessagingModuleParam,
        final EnvironmentModule environmentModuleParam,
        final ReleaseMediaInteractorModule releaseMediaInteractorModuleParam,
        final ReleaseApiModule releaseApiModuleParam, final ReleaseUiModule releaseUiModuleParam,
        final ReleaseDataModule releaseDataModuleParam) {
      // OkHttp builder for the SP profile gateway, derived from the shared OkHttp client and
      // logging interceptor; the notification and visitor builders below follow the same two-input
      // pattern.
      this.provideSPProfileGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideSPProfileGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModuleParam, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      // SP profile interceptor built from the store; it is cached so the authenticator, the plain
      // API and the coroutine API all hold the same interceptor instance.
      this.realServiceProviderProfileGatewayInterceptorProvider = DoubleCheck.provider(RealServiceProviderProfileGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      // Authenticator pairs the shared base authenticator with the interceptor just assigned, so
      // this line must come after it.
      this.serviceProviderProfileGatewayAuthenticatorProvider = DoubleCheck.provider(ServiceProviderProfileGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realServiceProviderProfileGatewayInterceptorProvider));
      // Plain SP profile API from endpoint, builder, authenticator and interceptor. Unlike the
      // coroutine flavour assigned a few lines down, it takes no gateway error handler.
      this.provideSPProfileGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideSPProfileGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideSPProfileGatewayOkHttpClientBuilder$app_releaseProvider, serviceProviderProfileGatewayAuthenticatorProvider, realServiceProviderProfileGatewayInterceptorProvider));
      // Media API for external content, built only on the mobile API OkHttp builder, with no
      // gateway authenticator.
      this.provideExternalMediaApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideExternalMediaApi$app_releaseFactory.create(apiModuleParam, provideMobileApiOkHttpClientBuilder$app_releaseProvider));
      // Media interactor combining the SP API, the SP profile API, the office home API, the native
      // media owner, the external media API and the store. It must follow the lines for the SP
      // profile and external media APIs because it captures those fields here.
      this.provideMediaInteractor$app_releaseProvider = DoubleCheck.provider(ReleaseMediaInteractorModule_ProvideMediaInteractor$app_releaseFactory.create(releaseMediaInteractorModuleParam, provideSPApi$app_releaseProvider, provideSPProfileGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider, provideNativeMediaOwnerProvider, provideExternalMediaApi$app_releaseProvider, provideStore$app_releaseProvider));
      // Assigns the coroutine SP profile API inside the argument, so the field and the gallery
      // repository factory share one cached provider. The repository factory is bare, so each
      // get() builds a new repository over the same API instance.
      this.realGalleryRepositoryProvider = RealGalleryRepository_Factory.create(this.provideCoroutineSPProfileGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineSPProfileGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideSPProfileGatewayOkHttpClientBuilder$app_releaseProvider, serviceProviderProfileGatewayAuthenticatorProvider, realServiceProviderProfileGatewayInterceptorProvider, realGatewayErrorHandlerProvider)));
      // Repository provider without a numeric suffix belongs to the gallery; suffixes 2 to 10 map
      // to onboarding, ANGIPay, MyBusiness, registration, ISpot, open review request, business
      // highlights, ContactAL and profile edit.
      this.provideRepositoryProvider = GalleryDataModule_ProvideRepositoryFactory.create(galleryDataModuleParam, realGalleryRepositoryProvider);
      // Cached gallery action creator; home wiring passes this same provider on, so the home and
      // gallery screens share one gallery creator.
      this.galleryScreenActionCreatorProvider = DoubleCheck.provider(GalleryScreenActionCreator_Factory.create(provideNativeMediaOwnerProvider, provideMediaInteractor$app_releaseProvider, provideAnalyticsOwnerProvider, provideRepositoryProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Coroutine office home API assigned inline for the onboarding repository. Unlike the other
      // coroutine APIs, it takes both the office home authenticator and the shared base
      // authenticator, as well as the error handler.
      this.realOnBoardingRepositoryProvider = RealOnBoardingRepository_Factory.create(this.provideCoroutineOfficeHomeGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineOfficeHomeGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideOfficeHomeGatewayOkHttpClientBuilder$app_releaseProvider, officeHomeGatewayAuthenticatorProvider, gatewayAuthenticatorProvider, realOfficeHomeGatewayInterceptorProvider, realGatewayErrorHandlerProvider)));
      this.provideRepositoryProvider2 = OnBoardingDataModule_ProvideRepositoryFactory.create(onBoardingDataModuleParam, realOnBoardingRepositoryProvider);
      // Coroutine review API with its own builder, authenticator, interceptor and error handler;
      // the ANGIPay repository on the next line needs it.
      this.provideCoroutineReviewGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineReviewGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideReviewGatewayOkHttpClientBuilder$app_releaseProvider, reviewGatewayAuthenticatorProvider, realReviewGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      // ANGIPay repository combines the coroutine BMT and coroutine review APIs; it is not cached,
      // so each get() makes a fresh repository over cached APIs.
      this.realANGIPayRepositoryProvider = RealANGIPayRepository_Factory.create(provideCoroutineBmtGatewayApi$app_releaseProvider, provideCoroutineReviewGatewayApi$app_releaseProvider);
      this.provideRepositoryProvider3 = ANGIPayDataModule_ProvideRepositoryFactory.create(aNGIPayDataModuleParam, realANGIPayRepositoryProvider);
      // Second instance of the builder, interceptor, authenticator and API pattern, this time for
      // the SP profile visitor gateway; the four lines must stay in this order because each one
      // captures the previous field.
      this.provideSPProfileVisitorGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideSPProfileVisitorGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModuleParam, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realSpProfileVisitorGatewayInterceptorProvider = DoubleCheck.provider(RealSpProfileVisitorGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.spProfileVisitorGatewayAuthenticatorProvider = DoubleCheck.provider(SpProfileVisitorGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realSpProfileVisitorGatewayInterceptorProvider));
      // Coroutine visitor API; the plain visitor API assigned near the end of the method reuses
      // the same builder, authenticator and interceptor without the error handler.
      this.provideCoroutineSPProfileVisitorGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineSPProfileVisitorGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideSPProfileVisitorGatewayOkHttpClientBuilder$app_releaseProvider, spProfileVisitorGatewayAuthenticatorProvider, realSpProfileVisitorGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      // MyBusiness repository mixes plain and coroutine APIs: plain SP profile and office home,
      // coroutine visitor and coroutine office home, so the lines assigning those fields must come
      // first.
      this.realMyBusinessRepositoryProvider = RealMyBusinessRepository_Factory.create(provideSPProfileGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider, provideCoroutineSPProfileVisitorGatewayApi$app_releaseProvider, provideCoroutineOfficeHomeGatewayApi$app_releaseProvider);
      this.provideRepositoryProvider4 = MyBusinessDataModule_ProvideRepositoryFactory.create(myBusinessDataModuleParam, realMyBusinessRepositoryProvider);
      // Cached home action creator with fifteen inputs, including the gallery creator and
      // repositories 2, 3 and 4. This is why the gallery, onboarding, ANGIPay and MyBusiness
      // wiring all precede this line.
      this.homeScreenActionCreatorProvider = DoubleCheck.provider(HomeScreenActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideOfferGatewayApi$app_releaseProvider, provideServiceProviderManagementGatewayApi$app_releaseProvider, provideReviewGatewayApi$app_releaseProvider, galleryScreenActionCreatorProvider, sessionActionCreatorProvider, provideResources$app_releaseProvider, provideNativeMediaOwnerProvider, provideMediaInteractor$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider, provideRepositoryProvider2, provideRepositoryProvider3, provideSharedPreferences$app_releaseProvider, provideRepositoryProvider4));
      // MessageHaDetails creator built on the coroutine message center API and the RxAnalytics
      // gateway API, plus media, intent, analytics and scope inputs.
      this.messageHaDetailsScreenActionCreatorProvider = DoubleCheck.provider(MessageHaDetailsScreenActionCreator_Factory.create(provideCoroutineMessageCenterGatewayApi$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsGatewayApi$app_releaseProvider, provideNativeMediaOwnerProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider));
      // FabricOwner depends only on the store and is cached.
      this.fabricOwnerProvider = DoubleCheck.provider(FabricOwner_Factory.create(provideStore$app_releaseProvider));
      // Bare factory taking the unread counts, leads, lead details, reviews, home and
      // MessageHaDetails creators. It must follow the home and MessageHaDetails lines, which
      // assign two of its inputs.
      this.notificationOwnerProvider = NotificationOwner_Factory.create(unreadCountsActionCreatorProvider, leadsScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, homeScreenActionCreatorProvider, messageHaDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideStore$app_releaseProvider);
      // Third instance of the gateway pattern, for notifications: the builder comes from the
      // shared client and logging interceptor, and the interceptor from the store.
      this.provideNotificationGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideNotificationGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModuleParam, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realNotificationGatewayInterceptorProvider = DoubleCheck.provider(RealNotificationGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      // Notification authenticator pairs the base authenticator with the cached notification
      // interceptor from the previous line.
      this.notificationGatewayAuthenticatorProvider = DoubleCheck.provider(NotificationGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realNotificationGatewayInterceptorProvider));
      // Plain notification API without the gateway error handler; it is the last input the push
      // owner needs.
      this.provideNotificationGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideNotificationGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideNotificationGatewayOkHttpClientBuilder$app_releaseProvider, notificationGatewayAuthenticatorProvider, realNotificationGatewayInterceptorProvider));
      // Push owner wiring closes the notification chain; placing it earlier would capture a null
      // notification owner or notification API field.
      this.provideALPushOwner$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideALPushOwner$app_releaseFactory.create(dataModuleParam, provideContextProvider, provideStore$app_releaseProvider, notificationOwnerProvider, provideNotificationGatewayApi$app_releaseProvider));
      // A/B environment comes from DataModule with no other input and starts the cached A/B chain.
      this.provideAbTestEnvironmentProvider = DoubleCheck.provider(DataModule_ProvideAbTestEnvironmentFactory.create(dataModuleParam));
      // Target A/B repository built from Gson, the store and the environment just assigned.
      this.provideTargetAbTestingRespositoryProvider = DoubleCheck.provider(DataModule_ProvideTargetAbTestingRespositoryFactory.create(dataModuleParam, provideGson$app_releaseProvider, provideStore$app_releaseProvider, provideAbTestEnvironmentProvider));
      this.provideAbTestingRespositoryProvider = DoubleCheck.provider(DataModule_ProvideAbTestingRespositoryFactory.create(dataModuleParam, provideTargetAbTestingRespositoryProvider));
      // A/B action creator reads only the generic repository, so swapping repository
      // implementations affects only the line above.
      this.provideAbTestingActionCreatorProvider = DoubleCheck.provider(DataModule_ProvideAbTestingActionCreatorFactory.create(dataModuleParam, provideAbTestingRespositoryProvider));
      // Accept-user-agreement creator depends on the SP gateway API, the home creator, the session
      // creator and unread counts, so it must follow the home line.
      this.acceptUserAgreementScreenActionCreatorProvider = DoubleCheck.provider(AcceptUserAgreementScreenActionCreator_Factory.create(provideSPGatewayApi$app_releaseProvider, homeScreenActionCreatorProvider, sessionActionCreatorProvider, unreadCountsActionCreatorProvider));
      // Middleware delegate pairs the creator just assigned with the shared after-market
      // middleware provider.
      this.acceptUserAgreementMiddlewareDelegateProvider = DoubleCheck.provider(AcceptUserAgreementMiddlewareDelegate_Factory.create(acceptUserAgreementScreenActionCreatorProvider, provideAfterMarketMiddlewareProvider$app_releaseProvider));
      // Coroutine platform API has a builder, interceptor and error handler but no authenticator
      // argument, unlike the other coroutine gateway APIs here.
      this.provideCoroutinePlatformGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutinePlatformGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, providePlatformGatewayOkHttpClientBuilder$app_releaseProvider, realPlatformGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      // Registration repository spans five APIs: office home, SP gateway, plain platform,
      // coroutine platform and coroutine BMT.
      this.realRegistrationRepositoryProvider = RealRegistrationRepository_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideSPGatewayApi$app_releaseProvider, providePlatformGatewayApi$app_releaseProvider, provideCoroutinePlatformGatewayApi$app_releaseProvider, provideCoroutineBmtGatewayApi$app_releaseProvider);
      this.provideRepositoryProvider5 = RegistrationDataModule_ProvideRepositoryFactory.create(registrationDataModuleParam, realRegistrationRepositoryProvider);
      // ISpot client provider is assigned inline and not wrapped in DoubleCheck, so each get()
      // calls DataModule's provide method again; the ISpot repository is built over it.
      this.realISpotRepositoryProvider = RealISpotRepository_Factory.create(this.provideISpotApiClient$app_releaseProvider = DataModule_ProvideISpotApiClient$app_releaseFactory.create(dataModuleParam));
      this.provideRepositoryProvider6 = ISpotDataModule_ProvideRepositoryFactory.create(iSpotDataModuleParam, realISpotRepositoryProvider);
      // Onboarding creator takes only the coroutine scope; registration and sign-in both consume
      // it, so it precedes them.
      this.onBoardingScreenActionCreatorProvider = DoubleCheck.provider(OnBoardingScreenActionCreator_Factory.create(provideCoroutineScopeProvider));
      // Registration creator is a bare factory over repositories 5 and 6, the home, onboarding and
      // user-agreement creators, analytics, preferences, Gson and the store.
      this.registrationActionCreatorProvider = RegistrationActionCreator_Factory.create(provideRepositoryProvider5, provideRepositoryProvider6, homeScreenActionCreatorProvider, onBoardingScreenActionCreatorProvider, acceptUserAgreementScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideSharedPreferences$app_releaseProvider, provideGson$app_releaseProvider, provideStore$app_releaseProvider);
      // Cached registration middleware delegate that holds the bare registration creator provider
      // and the shared middleware provider.
      this.registrationMiddlewareDelegateProvider = DoubleCheck.provider(RegistrationMiddlewareDelegate_Factory.create(registrationActionCreatorProvider, provideAfterMarketMiddlewareProvider$app_releaseProvider));
      // Messaging login manager combines the conversations client manager, the authentication
      // repository, both conversation repositories and the dispatcher; both observers below need
      // it.
      this.provideMessagingLoginManagerProvider = DoubleCheck.provider(AdsMessagingModule_ProvideMessagingLoginManagerFactory.create(adsMessagingModuleParam, providerConversationsClientManagerProvider, provideMessagingAuthenticationRepositoryProvider, provideConversationsRepositoryProvider, provideClientConversationRepositoryProvider, provideDispatcherProvider$app_releaseProvider));
      this.adsClientConversationDataSourceProvider = DoubleCheck.provider(AdsClientConversationDataSource_Factory.create(provideStore$app_releaseProvider));
      // Scheduler provider from SPModule, placed here because the session observer two lines down
      // captures it.
      this.provideSchedulerProvider$app_releaseProvider = DoubleCheck.provider(SPModule_ProvideSchedulerProvider$app_releaseFactory.create(sPModuleParam));
      // Token update observer must precede the session observer, which receives it as its last
      // input.
      this.adsConversationsClientTokenUpdateObserverProvider = DoubleCheck.provider(AdsConversationsClientTokenUpdateObserver_Factory.create(provideStore$app_releaseProvider, provideMessagingLoginManagerProvider, adsClientConversationDataSourceProvider, providerConversationsClientManagerProvider, provideCoroutineScopeProvider, provideDispatcherProvider$app_releaseProvider));
      // Session observer gathers the store, login manager, data source, scope, dispatcher,
      // scheduler and token observer; all seven fields must already be set.
      this.adsMessagingSessionObserverProvider = DoubleCheck.provider(AdsMessagingSessionObserver_Factory.create(provideStore$app_releaseProvider, provideMessagingLoginManagerProvider, adsClientConversationDataSourceProvider, provideCoroutineScopeProvider, provideDispatcherProvider$app_releaseProvider, provideSchedulerProvider$app_releaseProvider, adsConversationsClientTokenUpdateObserverProvider));
      // App container from the release UI module alone, cached.
      this.provideAppContainer$app_releaseProvider = DoubleCheck.provider(ReleaseUiModule_ProvideAppContainer$app_releaseFactory.create(releaseUiModuleParam));
      this.launchIntentOwnerProvider = DoubleCheck.provider(LaunchIntentOwner_Factory.create());
      this.haMessagingOwnerProvider = DoubleCheck.provider(HaMessagingOwner_Factory.create());
      // Session owner pairs the session action creator with the store.
      this.sessionOwnerProvider = DoubleCheck.provider(SessionOwner_Factory.create(sessionActionCreatorProvider, provideStore$app_releaseProvider));
      this.provideActivityLifecycleOwnerProvider = DoubleCheck.provider(OwnerModule_ProvideActivityLifecycleOwnerFactory.create(ownerModuleParam));
      // Feature flags creator uses the store, the plain platform API and analytics.
      this.featureFlagsActionCreatorProvider = DoubleCheck.provider(FeatureFlagsActionCreator_Factory.create(provideStore$app_releaseProvider, providePlatformGatewayApi$app_releaseProvider, provideAnalyticsOwnerProvider));
      this.dynamicLinksActionCreatorProvider = DoubleCheck.provider(DynamicLinksActionCreator_Factory.create(providePlatformGatewayApi$app_releaseProvider));
      // ANGIPay creator uses repository 3 assigned earlier; the dynamic-links handler on the next
      // line captures this field, so the order cannot be swapped.
      this.aNGIPayScreenActionCreatorProvider = DoubleCheck.provider(ANGIPayScreenActionCreator_Factory.create(provideStore$app_releaseProvider, provideRepositoryProvider3, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider));
      // Dynamic-links handler routes through the dynamic-links creator and the ANGIPay creator,
      // plus store and analytics.
      this.dynamicLinksEventHandlerProvider = DoubleCheck.provider(DynamicLinksEventHandler_Factory.create(provideStore$app_releaseProvider, dynamicLinksActionCreatorProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Quick message logger built from analytics and the store by QuickMessageModule.
      this.providesQuickMessageLoggerProvider = DoubleCheck.provider(QuickMessageModule_ProvidesQuickMessageLoggerFactory.create(quickMessageModuleParam, provideAnalyticsOwnerProvider, provideStore$app_releaseProvider));
      // Split API key comes from EnvironmentModule; with the version code it feeds the split
      // manager below.
      this.provideSplitApiKeyProvider = DoubleCheck.provider(EnvironmentModule_ProvideSplitApiKeyFactory.create(environmentModuleParam));
      this.provideVersionCodeProvider = DoubleCheck.provider(SplitModule_ProvideVersionCodeFactory.create(splitModuleParam));
      // Split manager built from context, API key and version code; sign-in captures it, so it
      // must precede the sign-in line.
      this.provideSplitManagerProvider = DoubleCheck.provider(SplitModule_ProvideSplitManagerFactory.create(splitModuleParam, provideContextProvider, provideSplitApiKeyProvider, provideVersionCodeProvider));
      this.transitionToUnifiedAppScreenActionCreatorProvider = DoubleCheck.provider(TransitionToUnifiedAppScreenActionCreator_Factory.create(provideStore$app_releaseProvider, sessionActionCreatorProvider));
      // Sign-in creator pulls together platform and office home APIs, the home, transition and
      // onboarding creators, the push owner, resources, analytics, preferences, the unified login
      // framework and the split manager.
      this.signInScreenActionCreatorProvider = DoubleCheck.provider(SignInScreenActionCreator_Factory.create(providePlatformGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider, homeScreenActionCreatorProvider, transitionToUnifiedAppScreenActionCreatorProvider, onBoardingScreenActionCreatorProvider, provideALPushOwner$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideSharedPreferences$app_releaseProvider, provideUnifiedLoginFrameworkProvider, provideSplitManagerProvider));
      // Sign-in view handler wraps the store, the sign-in creator and analytics.
      this.signInViewEventHandlerProvider = DoubleCheck.provider(SignInViewEventHandler_Factory.create(provideStore$app_releaseProvider, signInScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      this.bottomNavBarActionCreatorProvider = DoubleCheck.provider(BottomNavBarActionCreator_Factory.create(acceptUserAgreementScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      this.inboxScreenActionCreatorProvider = DoubleCheck.provider(InboxScreenActionCreator_Factory.create(provideCoroutineLeadGatewayApi$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider));
      this.myBusinessScreenActionCreatorProvider = DoubleCheck.provider(MyBusinessScreenActionCreator_Factory.create(provideMemberManagementGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider, provideRepositoryProvider4, externalIntentOwnerProvider, provideNativeMediaOwnerProvider, provideSharedPreferences$app_releaseProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideStore$app_releaseProvider, provideCoroutineScopeProvider));
      // Bottom-nav handler needs the bottom-nav, inbox, MyBusiness and ANGIPay creators assigned
      // just above, plus home, reviews, leads, unread counts and session.
      this.bottomNavBarViewEventHandlerProvider = DoubleCheck.provider(BottomNavBarViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, bottomNavBarActionCreatorProvider, unreadCountsActionCreatorProvider, homeScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, inboxScreenActionCreatorProvider, leadsScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, aNGIPayScreenActionCreatorProvider, sessionActionCreatorProvider));
      this.signUpViewEventHandlerProvider = DoubleCheck.provider(SignUpViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider));
      // Reset password creator built on the plain platform API; its view handler on the next line
      // captures it.
      this.resetPasswordActionCreatorProvider = DoubleCheck.provider(ResetPasswordActionCreator_Factory.create(providePlatformGatewayApi$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      this.resetPasswordViewEventHandlerProvider = DoubleCheck.provider(ResetPasswordViewEventHandler_Factory.create(provideStore$app_releaseProvider, resetPasswordActionCreatorProvider));
      // Fingerprint login reuses the cached sign-in creator, so a fingerprint sign-in and a normal
      // sign-in go through the same instance.
      this.fingerprintLoginActionCreatorProvider = DoubleCheck.provider(FingerprintLoginActionCreator_Factory.create(provideFingerprintLoginStore$app_releaseProvider, signInScreenActionCreatorProvider));
      this.fingerprintLoginDialogViewEventHandlerProvider = DoubleCheck.provider(FingerprintLoginDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, fingerprintLoginActionCreatorProvider));
      // Fingerprint enrollment depends only on the fingerprint login store, not on the sign-in
      // creator.
      this.fingerprintEnrollActionCreatorProvider = DoubleCheck.provider(FingerprintEnrollActionCreator_Factory.create(provideFingerprintLoginStore$app_releaseProvider));
      this.fingerprintEnrollDialogViewEventHandlerProvider = DoubleCheck.provider(FingerprintEnrollDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, fingerprintEnrollActionCreatorProvider));
      // Open review request repository is built inline on the plain review API, not the coroutine
      // review API used by ANGIPay.
      this.provideRepositoryProvider7 = OpenReviewRequestDataModule_ProvideRepositoryFactory.create(openReviewRequestDataModuleParam, this.realOpenReviewRequestRepositoryProvider = RealOpenReviewRequestRepository_Factory.create(provideReviewGatewayApi$app_releaseProvider));
      // Short URL generator is assigned inline and cached, then passed to DataModule, whose
      // provider is also cached, so the open-review creator sees one generator.
      this.provideShortUrlGenerator$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideShortUrlGenerator$app_releaseFactory.create(dataModuleParam, this.raRShortUrlGeneratorProvider = DoubleCheck.provider(RaRShortUrlGenerator_Factory.create())));
      // Open-review creator is a bare factory: each get() builds a new creator over repository 7,
      // the store, the short URL generator, analytics, intents and resources.
      this.openReviewRequestActionCreatorProvider = OpenReviewRequestActionCreator_Factory.create(provideRepositoryProvider7, provideStore$app_releaseProvider, provideShortUrlGenerator$app_releaseProvider, provideAnalyticsOwnerProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider);
      this.raRSourceScreenActionCreatorProvider = DoubleCheck.provider(RaRSourceScreenActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider));
      // Plain visitor API reuses the visitor builder, authenticator and interceptor from earlier
      // lines; the showcases creator on the next line captures it.
      this.provideSPProfileVisitorGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideSPProfileVisitorGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideSPProfileVisitorGatewayOkHttpClientBuilder$app_releaseProvider, spProfileVisitorGatewayAuthenticatorProvider, realSpProfileVisitorGatewayInterceptorProvider));
      this.showcasesScreenActionCreatorProvider = DoubleCheck.provider(ShowcasesScreenActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideSPProfileVisitorGatewayApi$app_releaseProvider, provideAnalyticsOwnerProvider));
      this.performanceScreenActionCreatorProvider = DoubleCheck.provider(PerformanceScreenActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider));
      // Business highlights repository combines the coroutine SP profile and coroutine office home
      // APIs assigned inline earlier.
      this.realBusinessHighlightsRepositoryProvider = RealBusinessHighlightsRepository_Factory.create(provideCoroutineSPProfileGatewayApi$app_releaseProvider, provideCoroutineOfficeHomeGatewayApi$app_releaseProvider);
      this.provideRepositoryProvider8 = BusinessHighlightsDataModule_ProvideRepositoryFactory.create(businessHighlightsDataModuleParam, realBusinessHighlightsRepositoryProvider);
      // Business highlights creator also takes the home creator and the management gateway API, so
      // it must follow the home line.
      this.businessHighlightsScreenActionCreatorProvider = DoubleCheck.provider(BusinessHighlightsScreenActionCreator_Factory.create(sessionActionCreatorProvider, provideRepositoryProvider8, homeScreenActionCreatorProvider, provideServiceProviderManagementGatewayApi$app_releaseProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // ContactAL repository and repository 9 are assigned inline over the coroutine office home
      // API and captured by the cached ContactAL creator.
      this.contactALScreenActionCreatorProvider = DoubleCheck.provider(ContactALScreenActionCreator_Factory.create(this.provideRepositoryProvider9 = ContactALDataModule_ProvideRepositoryFactory.create(contactALDataModuleParam, this.realContactALRepositoryProvider = RealContactALRepository_Factory.create(provideCoroutineOfficeHomeGatewayApi$app_releaseProvider)), provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Select-customer creator uses the coroutine lead and coroutine BMT APIs with the shared
      // scope.
      this.selectCustomerScreenActionsCreatorProvider = DoubleCheck.provider(SelectCustomerScreenActionsCreator_Factory.create(provideCoroutineLeadGatewayApi$app_releaseProvider, provideCoroutineBmtGatewayApi$app_releaseProvider, provideCoroutineScopeProvider));
      // Profile edit repository 10 is assigned inline over the coroutine SP profile, coroutine
      // office home and management APIs, then wrapped by the cached profile details creator.
      this.profileDetailsScreenActionCreatorProvider = DoubleCheck.provider(ProfileDetailsScreenActionCreator_Factory.create(this.provideRepositoryProvider10 = ProfileEditDataModule_ProvideRepositoryFactory.create(profileEditDataModuleParam, this.realServicesOfferedRepositoryProvider = RealServicesOfferedRepository_Factory.create(provideCoroutineSPProfileGatewayApi$app_releaseProvider, provideCoroutineOfficeHomeGatewayApi$app_releaseProvider, provideServiceProviderManagementGatewayApi$app_releaseProvider)), provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Switch-businesses creator reads the store and the unified login framework.
      this.switchBusinessesScreenActionCreatorProvider = DoubleCheck.provider(SwitchBusinessesScreenActionCreator_Factory.create(provideStore$app_releaseProvider, provideUnifiedLoginFrameworkProvider));
      // Upsell banner creator needs only shared preferences.
      this.upsellProBannerActionCreatorProvider = DoubleCheck.provider(UpsellProBannerActionCreator_Factory.create(provideSharedPreferences$app_releaseProvider));
      // Office URL comes from ReleaseApiModule with no inputs and is cached.
      this.provideOfficeURLProvider = DoubleCheck.provider(ReleaseApiModule_ProvideOfficeURLFactory.create(releaseApiModuleParam));
    }
  }
}
