/*
 * Wires the app's object graph with Dagger: initialize turns module and factory methods into one
 * Provider per binding and stores each in a field of SPComponentImpl, where later lookups read it.
 * All but two providers are wrapped by DoubleCheck, which builds its object on the first get() and
 * returns that same instance afterwards, so no object is actually constructed while initialize
 * runs. Data flows from Context and one shared OkHttpClient through per-gateway client builders,
 * interceptors and authenticators into the gateway APIs, and from those APIs into session and
 * screen action creators. The endpoint and the redux store provider are read by most network
 * bindings, so each field must be assigned above the statement that first passes it along.
 */
package com.pelvatia.sp;
import android.content.Context;
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi;
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi;
import com.pelvatia.mobile.api.gateway.job.RxJobGatewayApi;
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi;
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi;
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi;
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi;
import com.pelvatia.mobile.api.gateway.offer.OfferGatewayApi;
import com.pelvatia.mobile.api.interceptor.ALInterceptor;
import com.pelvatia.mobile.core.CoreApp;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.core.component.cacheable.CacheableDataStore;
import com.pelvatia.mobile.core.media.NativeMediaOwner;
import com.pelvatia.mobile.core.prefs.LockBox;
import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.analytics.RealAnalytics_AnalyticsModule_ProvideAnalyticsOwnerFactory;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.api.ApiModule_ProvideALInterceptor$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideAnalyticsGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineBmtGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineLeadGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineMessageCenterGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineOfferGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideJobGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideLeadGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideMemberManagementGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideOfferGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideOfficeHomeGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvidePlatformGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideReviewGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideSPApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideSPGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideServiceProviderManagementGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideTampaApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideTampaApis$app_releaseFactory;
import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.api.ReleaseApiModule_ProvideEndpointFactory;
import com.pelvatia.sp.api.gateway.GatewayAuthenticator;
import com.pelvatia.sp.api.gateway.GatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.RealGatewayErrorHandler_Factory;
import com.pelvatia.sp.api.gateway.analytics.AnalyticsGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.analytics.AnalyticsGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.analytics.RealAnalyticsGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.bmt.BmtGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.bmt.BmtGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.bmt.RealBmtGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.job.JobGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.job.JobGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.job.RealJobGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.lead.LeadGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.lead.LeadGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.lead.RealLeadGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.membermanagement.MemberManagementGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.membermanagement.MemberManagementGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.membermanagement.RealMemberManagementGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.messagecenter.MessageCenterGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.messagecenter.MessageCenterGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.messagecenter.RealMessageCenterGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.offers.OfferGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.offers.OfferGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.offers.RealOfferGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.officehome.OfficeHomeGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.officehome.OfficeHomeGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.officehome.RealOfficeHomeGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.platform.RealPlatformGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.review.RealReviewGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.review.ReviewGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.serviceprovider.RealServiceProviderGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.serviceprovider.ServiceProviderGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.gateway.serviceprovidermanagement.RealServiceProviderManagementGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayAuthenticator_Factory;
import com.pelvatia.sp.api.mobile.MobileApiAuthenticator;
import com.pelvatia.sp.api.mobile.MobileApiAuthenticator_Factory;
import com.pelvatia.sp.api.mobile.RealALInterceptor_Factory;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.DataModule_ProvideAfterMarketMiddlewareProvider$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideAnalyticsGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideBmtGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideCacheableDataStore$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideClock$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideGson$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideGsonBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideInitialState$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideJobGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideLeadGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideLockBox$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideMemberManagementGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideMessageCenterGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideMobileApiOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideOfferGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideOfficeHomeGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideOkHttpClient$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvidePlatformGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideResources$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideReviewGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideSPGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideServiceProviderManagementGatewayOkHttpClientBuilder$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideSharedPreferences$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideWhorlwind$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideWhorlwindStorage$app_releaseFactory;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.data.ReleaseDataModule_ProvideLoggingInterceptor$app_releaseFactory;
import com.pelvatia.sp.data.ReleaseDataModule_ProvideStore$app_releaseFactory;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.session.SessionActionCreator_Factory;
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator_Factory;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideAngiMessagingDatabaseFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideClientConversationRepositoryFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideConversationTokenRepositoryFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideConversationsRepositoryFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMessagesRepositoryFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMessagingAuthenticationRepositoryFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProviderConversationsClientManagerFactory;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule;
import com.pelvatia.sp.middleware.AfterMarketMiddlewareProvider;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.owner.ExternalIntentOwner_Factory;
import com.pelvatia.sp.owner.OwnerModule;
import com.pelvatia.sp.owner.OwnerModule_ProvideNativeMediaOwnerFactory;
import com.pelvatia.sp.split.SplitModule;
import com.pelvatia.sp.store.appreview.AppReviewStore;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule_ProvideAppReviewStore$app_releaseFactory;
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule_ProvideFingerprintLoginStore$app_releaseFactory;
import com.pelvatia.sp.store.session.SessionStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule_ProvideSessionStore$app_releaseFactory;
import com.pelvatia.sp.ui.ActivityHierarchyServer;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.pelvatia.sp.ui.ReleaseUiModule_ProvideActivityHierarchyServer$app_releaseFactory;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator_Factory;
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator;
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator_Factory;
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator_Factory;
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator_Factory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Clock;

/**
 * Outer holder for the component; the object graph itself lives in the nested SPComponentImpl.
 */
public final class DaggerSPComponent {

  /**
   * Keeps one Provider field per binding; the fields are null until initialize assigns them, and
   * each consumer receives the provider object rather than a built instance.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Built from the shared gatewayAuthenticatorProvider and the analytics interceptor, and passed
     * only to the analytics gateway API provider.
     */
    private Provider<AnalyticsGatewayAuthenticator> analyticsGatewayAuthenticatorProvider;

    /**
     * Consumed only by the coroutine BMT gateway API, which also receives
     * gatewayAuthenticatorProvider itself next to this one.
     */
    private Provider<BmtGatewayAuthenticator> bmtGatewayAuthenticatorProvider;

    /**
     * Its factory takes no inputs, so its position in initialize is free; here only the lead
     * details action creator consumes it.
     */
    private Provider<ExternalIntentOwner> externalIntentOwnerProvider;

    /**
     * Base authenticator shared by every per-gateway authenticator and by the mobile API
     * authenticator; because it is DoubleCheck'd, they all reach the same GatewayAuthenticator
     * instance.
     */
    private Provider<GatewayAuthenticator> gatewayAuthenticatorProvider;

    /**
     * Consumed only by the Rx job gateway API.
     */
    private Provider<JobGatewayAuthenticator> jobGatewayAuthenticatorProvider;

    /**
     * Depends on three other action creators (request-a-review email, session and unread counts),
     * so it can only be assigned after all of them.
     */
    private Provider<LeadDetailsScreenActionCreator> leadDetailsScreenActionCreatorProvider;

    /**
     * Passed to both the Rx and the coroutine lead gateway APIs, so the two APIs share one
     * authenticator instance.
     */
    private Provider<LeadGatewayAuthenticator> leadGatewayAuthenticatorProvider;

    /**
     * Aggregates seven gateway API providers plus unread counts, resources, the coroutine scope
     * and shared preferences.
     */
    private Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider;

    private Provider<MemberManagementGatewayAuthenticator> memberManagementGatewayAuthenticatorProvider;

    /**
     * Consumed only by the coroutine message center gateway API.
     */
    private Provider<MessageCenterGatewayAuthenticator> messageCenterGatewayAuthenticatorProvider;

    /**
     * Pairs the shared gateway authenticator with realALInterceptorProvider, the unwrapped
     * interceptor, rather than the ALInterceptor that ApiModule provides.
     */
    private Provider<MobileApiAuthenticator> mobileApiAuthenticatorProvider;

    /**
     * Read by both the coroutine offer API and the Rx offer API, so both are set up with the same
     * authenticator instance.
     */
    private Provider<OfferGatewayAuthenticator> offerGatewayAuthenticatorProvider;

    private Provider<OfficeHomeGatewayAuthenticator> officeHomeGatewayAuthenticatorProvider;

    /**
     * Comes from ApiModule wrapping realALInterceptorProvider; the Tampa APIs binding is its only
     * reader in initialize.
     */
    private Provider<ALInterceptor> provideALInterceptor$app_releaseProvider;

    /**
     * Built from the release UI module alone; no other binding in initialize takes it as input.
     */
    private Provider<ActivityHierarchyServer> provideActivityHierarchyServer$app_releaseProvider;

    /**
     * Middleware provider typed to AppState; its single reader here is the redux store binding.
     */
    private Provider<AfterMarketMiddlewareProvider<AppState, Object>> provideAfterMarketMiddlewareProvider$app_releaseProvider;

    /**
     * Rx analytics gateway API; within initialize only the lead details action creator reads it.
     */
    private Provider<RxAnalyticsGatewayApi> provideAnalyticsGatewayApi$app_releaseProvider;

    /**
     * Like every per-gateway builder here, derived from the one shared OkHttpClient plus the
     * single logging interceptor; each gateway gets its own Builder provider.
     */
    private Provider<OkHttpClient.Builder> provideAnalyticsGatewayOkHttpClientBuilder$app_releaseProvider;

    /**
     * Analytics owner built from Context and the unified login framework; read by the session
     * store, CoreApp and the request-a-review, lead details and reviews action creators.
     */
    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    /**
     * Messaging database built from Context; the messages and conversations repositories share
     * this one provider.
     */
    private Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;

    /**
     * Built from shared preferences only; one of the five sources merged into the initial
     * AppState.
     */
    private Provider<AppReviewStore> provideAppReviewStore$app_releaseProvider;

    private Provider<OkHttpClient.Builder> provideBmtGatewayOkHttpClientBuilder$app_releaseProvider;

    /**
     * Built from shared preferences and Gson; feeds both the initial state and the redux store
     * directly.
     */
    private Provider<CacheableDataStore<AppState>> provideCacheableDataStore$app_releaseProvider;

    /**
     * Assigned inside the token repository statement; the token repository and the conversations
     * repository both read it.
     */
    private Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    /**
     * Read only by CoreApp.
     */
    private Provider<Clock> provideClock$app_releaseProvider;

    /**
     * Assigned as a side effect inside the OkHttpClient statement, yet read by most Android-facing
     * bindings after it.
     */
    private Provider<Context> provideContextProvider;

    private Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;

    /**
     * Depends on the whole messaging stack and is itself an input to unread counts.
     */
    private Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    /**
     * Assigned inline while building the native media owner, from the store, clock, runtime
     * permissions and analytics owner.
     */
    private Provider<CoreApp> provideCoreApp$app_releaseProvider;

    /**
     * The coroutine gateway APIs, unlike their Rx counterparts, also receive the shared gateway
     * error handler.
     */
    private Provider<BmtGatewayApi> provideCoroutineBmtGatewayApi$app_releaseProvider;

    private Provider<LeadGatewayApi> provideCoroutineLeadGatewayApi$app_releaseProvider;

    private Provider<MessageCenterGatewayApi> provideCoroutineMessageCenterGatewayApi$app_releaseProvider;

    private Provider<OfferGatewayApi> provideCoroutineOfferGatewayApi$app_releaseProvider;

    /**
     * Coroutine scope from SPModule with no inputs; shared by unread counts and the session, leads
     * and lead details action creators.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Dispatcher provider passed to the messaging client manager, both messaging repositories and
     * unread counts.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider$app_releaseProvider;

    /**
     * Base URL; every gateway API and the Tampa APIs binding receive this same provider.
     */
    private Provider<HttpUrl> provideEndpointProvider;

    /**
     * Built from shared preferences and the whorlwind storage and instance; feeds the initial
     * state and the store.
     */
    private Provider<FingerprintLoginStore> provideFingerprintLoginStore$app_releaseProvider;

    private Provider<Gson> provideGson$app_releaseProvider;

    /**
     * Assigned inline inside the Gson statement, since Gson is its only consumer.
     */
    private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

    /**
     * Starting AppState merged from session, fingerprint, app review and cacheable stores plus
     * shared preferences; read only by the store.
     */
    private Provider<AppState> provideInitialState$app_releaseProvider;

    private Provider<RxJobGatewayApi> provideJobGatewayApi$app_releaseProvider;

    private Provider<OkHttpClient.Builder> provideJobGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxLeadGatewayApi> provideLeadGatewayApi$app_releaseProvider;

    private Provider<OkHttpClient.Builder> provideLeadGatewayOkHttpClientBuilder$app_releaseProvider;

    /**
     * Built from Context and shared preferences; the session store is its only reader here.
     */
    private Provider<LockBox> provideLockBox$app_releaseProvider;

    /**
     * One logging interceptor instance, shared by every gateway OkHttpClient.Builder.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptor$app_releaseProvider;

    private Provider<RxMemberManagementGatewayApi> provideMemberManagementGatewayApi$app_releaseProvider;

    private Provider<OkHttpClient.Builder> provideMemberManagementGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<OkHttpClient.Builder> provideMessageCenterGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<MessagesRepository> provideMessagesRepositoryProvider;

    /**
     * Messaging authentication repository with no inputs; read only by the conversations
     * repository.
     */
    private Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    /**
     * Built by OwnerModule from CoreApp.
     */
    private Provider<NativeMediaOwner> provideNativeMediaOwnerProvider;

    /**
     * Base HTTP client from Context; every per-gateway builder derives from this provider.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

    /**
     * Assigns every provider field in dependency order and must run before any field is read.
     * DoubleCheck.provider and the factory create calls only store providers, so no module method
     * runs here; the order matters only because each statement reads fields assigned earlier.
     * Several fields are assigned inside argument expressions, which both sets the field and
     * passes the provider in one step.
     */
    private void initialize(final SPModule sPModule, final DataModule dataModule,
        final RegistrationDataModule registrationDataModule,
        final OpenReviewRequestDataModule openReviewRequestDataModule,
        final MyBusinessDataModule myBusinessDataModule,
        final LeadDetailsDataModule leadDetailsDataModule, final LeadsDataModule leadsDataModule,
        final SmsEnrollmentDataModule smsEnrollmentDataModule,
        final BusinessHighlightsDataModule businessHighlightsDataModule,
        final ManageAssociatesDataModule manageAssociatesDataModule,
        final ContactALDataModule contactALDataModule,
        final ProfileEditDataModule profileEditDataModule,
        final BmtAdvertiseDataModule bmtAdvertiseDataModule,
        final PaymentEditDataModule paymentEditDataModule, final ANGIPayDataModule aNGIPayDataModule,
        final StripeDataModule stripeDataModule, final ISpotDataModule iSpotDataModule,
        final GalleryDataModule galleryDataModule, final OnBoardingDataModule onBoardingDataModule,
        final ApiModule apiModule, final SessionStoreModule sessionStoreModule,
        final FingerprintLoginStoreModule fingerprintLoginStoreModule,
        final AppReviewStoreModule appReviewStoreModule, final OwnerModule ownerModule,
        final RealAnalytics.AnalyticsModule analyticsModule, final SplitModule splitModule,
        final QuickMessageModule quickMessageModule,
        final AutomatedMessageModule automatedMessageModule,
        final AdsMessagingModule adsMessagingModule, final EnvironmentModule environmentModule,
        final ReleaseMediaInteractorModule releaseMediaInteractorModule,
        final ReleaseApiModule releaseApiModule, final ReleaseUiModule releaseUiModule,
        final ReleaseDataModule releaseDataModule) {
      // Assigned first because it depends on nothing but the release API module and is passed to
      // every gateway API later on.
      this.provideEndpointProvider = DoubleCheck.provider(ReleaseApiModule_ProvideEndpointFactory.create(releaseApiModule));
      // The inner assignment sets provideContextProvider while building the client's argument; it
      // must stay here because shared preferences, LockBox, analytics, messaging and resources
      // bindings below read that field.
      this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClient$app_releaseFactory.create(dataModule, provideContextProvider = DoubleCheck.provider(SPModule_ProvideContextFactory.create(sPModule))));
      // Needs only the release data module; every per-gateway builder below passes this provider
      // together with the shared client.
      this.provideLoggingInterceptor$app_releaseProvider = DoubleCheck.provider(ReleaseDataModule_ProvideLoggingInterceptor$app_releaseFactory.create(releaseDataModule));
      // The office-home and platform builders are created early because the platform API feeds the
      // shared gateway authenticator, and the office-home API is built right after it.
      this.provideOfficeHomeGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideOfficeHomeGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.providePlatformGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvidePlatformGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      // Shared preferences hang off Context alone and are read by LockBox, the fingerprint, app
      // review and cacheable stores, the initial state and several action creators.
      this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferences$app_releaseFactory.create(dataModule, provideContextProvider));
      // LockBox takes shared preferences, so it follows them.
      this.provideLockBox$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideLockBox$app_releaseFactory.create(dataModule, provideContextProvider, provideSharedPreferences$app_releaseProvider));
      // The GsonBuilder field is set inside this statement; Gson then serves the session store and
      // the cacheable data store below.
      this.provideGson$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideGson$app_releaseFactory.create(dataModule, provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideGsonBuilder$app_releaseFactory.create(dataModule))));
      // Needs only SPModule; the analytics owner and the shared gateway authenticator both read
      // it.
      this.provideUnifiedLoginFrameworkProvider = DoubleCheck.provider(SPModule_ProvideUnifiedLoginFrameworkFactory.create(sPModule));
      this.provideAnalyticsOwnerProvider = DoubleCheck.provider(RealAnalytics_AnalyticsModule_ProvideAnalyticsOwnerFactory.create(analyticsModule, provideContextProvider, provideUnifiedLoginFrameworkProvider));
      // All four inputs (Context, LockBox, Gson, analytics owner) are assigned above; the session
      // store then feeds the initial state, the redux store and the Tampa APIs.
      this.provideSessionStore$app_releaseProvider = DoubleCheck.provider(SessionStoreModule_ProvideSessionStore$app_releaseFactory.create(sessionStoreModule, provideContextProvider, provideLockBox$app_releaseProvider, provideGson$app_releaseProvider, provideAnalyticsOwnerProvider));
      this.provideWhorlwindStorage$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideWhorlwindStorage$app_releaseFactory.create(dataModule, provideContextProvider));
      // Whorlwind takes its storage provider, so storage is assigned in the statement before.
      this.provideWhorlwind$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideWhorlwind$app_releaseFactory.create(dataModule, provideContextProvider, provideWhorlwindStorage$app_releaseProvider));
      // The fingerprint store reads shared preferences plus both whorlwind providers.
      this.provideFingerprintLoginStore$app_releaseProvider = DoubleCheck.provider(FingerprintLoginStoreModule_ProvideFingerprintLoginStore$app_releaseFactory.create(fingerprintLoginStoreModule, provideSharedPreferences$app_releaseProvider, provideWhorlwindStorage$app_releaseProvider, provideWhorlwind$app_releaseProvider));
      this.provideAppReviewStore$app_releaseProvider = DoubleCheck.provider(AppReviewStoreModule_ProvideAppReviewStore$app_releaseFactory.create(appReviewStoreModule, provideSharedPreferences$app_releaseProvider));
      this.provideCacheableDataStore$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideCacheableDataStore$app_releaseFactory.create(dataModule, provideSharedPreferences$app_releaseProvider, provideGson$app_releaseProvider));
      // Combines the five persisted sources; with DoubleCheck the AppState is computed once, on
      // the first get(), and that instance is what the store receives.
      this.provideInitialState$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideInitialState$app_releaseFactory.create(dataModule, provideSessionStore$app_releaseProvider, provideFingerprintLoginStore$app_releaseProvider, provideAppReviewStore$app_releaseProvider, provideCacheableDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
      this.provideAfterMarketMiddlewareProvider$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideAfterMarketMiddlewareProvider$app_releaseFactory.create(dataModule));
      // The redux store is assigned inside the platform interceptor's argument. From here on every
      // gateway interceptor, the error handler, the AL interceptor and CoreApp read
      // provideStore$app_releaseProvider, so none of them can be moved above this statement.
      this.realPlatformGatewayInterceptorProvider = DoubleCheck.provider(RealPlatformGatewayInterceptor_Factory.create(provideStore$app_releaseProvider = DoubleCheck.provider(ReleaseDataModule_ProvideStore$app_releaseFactory.create(releaseDataModule, provideSessionStore$app_releaseProvider, provideInitialState$app_releaseProvider, provideFingerprintLoginStore$app_releaseProvider, provideAfterMarketMiddlewareProvider$app_releaseProvider, provideCacheableDataStore$app_releaseProvider))));
      // The platform API is built inline with its interceptor but no per-gateway authenticator,
      // then handed with the store and unified login framework to GatewayAuthenticator. Every
      // per-gateway authenticator below wraps this field, so it must be assigned before any of
      // them.
      this.gatewayAuthenticatorProvider = DoubleCheck.provider(GatewayAuthenticator_Factory.create(providePlatformGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvidePlatformGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, providePlatformGatewayOkHttpClientBuilder$app_releaseProvider, realPlatformGatewayInterceptorProvider)), provideStore$app_releaseProvider, provideUnifiedLoginFrameworkProvider));
      // Each gateway repeats the same steps: interceptor from the store, authenticator wrapping
      // the shared GatewayAuthenticator plus that interceptor, then the API from endpoint,
      // builder, authenticator and interceptor.
      this.realOfficeHomeGatewayInterceptorProvider = DoubleCheck.provider(RealOfficeHomeGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.officeHomeGatewayAuthenticatorProvider = DoubleCheck.provider(OfficeHomeGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realOfficeHomeGatewayInterceptorProvider));
      // Besides its own authenticator, the office-home API receives gatewayAuthenticatorProvider
      // directly; the coroutine BMT API is the other binding built with both.
      this.provideOfficeHomeGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideOfficeHomeGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideOfficeHomeGatewayOkHttpClientBuilder$app_releaseProvider, officeHomeGatewayAuthenticatorProvider, gatewayAuthenticatorProvider, realOfficeHomeGatewayInterceptorProvider));
      this.provideActivityHierarchyServer$app_releaseProvider = DoubleCheck.provider(ReleaseUiModule_ProvideActivityHierarchyServer$app_releaseFactory.create(releaseUiModule));
      // Messaging manager factory from Context; unread counts is its only reader here.
      this.provideMessagingManagerFactory$app_releaseProvider = DoubleCheck.provider(SPModule_ProvideMessagingManagerFactory$app_releaseFactory.create(sPModule, provideContextProvider));
      // The client conversation repository is assigned inline because the token repository is its
      // first consumer.
      this.provideConversationTokenRepositoryProvider = DoubleCheck.provider(AdsMessagingModule_ProvideConversationTokenRepositoryFactory.create(adsMessagingModule, provideClientConversationRepositoryProvider = DoubleCheck.provider(AdsMessagingModule_ProvideClientConversationRepositoryFactory.create(adsMessagingModule))));
      this.provideDispatcherProvider$app_releaseProvider = DoubleCheck.provider(SPModule_ProvideDispatcherProvider$app_releaseFactory.create(sPModule));
      // Reads the token repository and dispatcher provider, both assigned in the lines just above.
      this.providerConversationsClientManagerProvider = DoubleCheck.provider(AdsMessagingModule_ProviderConversationsClientManagerFactory.create(adsMessagingModule, provideContextProvider, provideConversationTokenRepositoryProvider, provideDispatcherProvider$app_releaseProvider));
      this.provideAngiMessagingDatabaseProvider = DoubleCheck.provider(AdsMessagingModule_ProvideAngiMessagingDatabaseFactory.create(adsMessagingModule, provideContextProvider));
      this.provideMessagingAuthenticationRepositoryProvider = DoubleCheck.provider(AdsMessagingModule_ProvideMessagingAuthenticationRepositoryFactory.create(adsMessagingModule));
      // The messages repository must precede the conversations repository, which takes it as an
      // input.
      this.provideMessagesRepositoryProvider = DoubleCheck.provider(AdsMessagingModule_ProvideMessagesRepositoryFactory.create(adsMessagingModule, providerConversationsClientManagerProvider, provideAngiMessagingDatabaseProvider, provideDispatcherProvider$app_releaseProvider));
      // Collects the client manager, database, auth, messages and client conversation repositories
      // and the dispatcher, so it closes the messaging section.
      this.provideConversationsRepositoryProvider = DoubleCheck.provider(AdsMessagingModule_ProvideConversationsRepositoryFactory.create(adsMessagingModule, providerConversationsClientManagerProvider, provideAngiMessagingDatabaseProvider, provideMessagingAuthenticationRepositoryProvider, provideMessagesRepositoryProvider, provideClientConversationRepositoryProvider, provideDispatcherProvider$app_releaseProvider));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(SPModule_ProvideCoroutineScopeFactory.create(sPModule));
      // Joins the office-home API with the messaging stack, so it sits after both; the leads, lead
      // details and reviews action creators take this provider.
      this.unreadCountsActionCreatorProvider = DoubleCheck.provider(UnreadCountsActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideMessagingManagerFactory$app_releaseProvider, provideConversationsRepositoryProvider, provideCoroutineScopeProvider, provideDispatcherProvider$app_releaseProvider));
      this.provideLeadGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideLeadGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realLeadGatewayInterceptorProvider = DoubleCheck.provider(RealLeadGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.leadGatewayAuthenticatorProvider = DoubleCheck.provider(LeadGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realLeadGatewayInterceptorProvider));
      // Rx lead API: same endpoint, builder, authenticator and interceptor as the coroutine
      // variant but without the error handler.
      this.provideLeadGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideLeadGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideLeadGatewayOkHttpClientBuilder$app_releaseProvider, leadGatewayAuthenticatorProvider, realLeadGatewayInterceptorProvider));
      // Error handler built from the store; placed before the first coroutine API, which is its
      // first reader.
      this.realGatewayErrorHandlerProvider = DoubleCheck.provider(RealGatewayErrorHandler_Factory.create(provideStore$app_releaseProvider));
      // Reuses the builder, authenticator and interceptor providers of the Rx lead API and adds
      // the error handler; since those providers are DoubleCheck'd, both lead APIs read the same
      // cached instances.
      this.provideCoroutineLeadGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineLeadGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideLeadGatewayOkHttpClientBuilder$app_releaseProvider, leadGatewayAuthenticatorProvider, realLeadGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      this.provideOfferGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideOfferGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realOfferGatewayInterceptorProvider = DoubleCheck.provider(RealOfferGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.offerGatewayAuthenticatorProvider = DoubleCheck.provider(OfferGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realOfferGatewayInterceptorProvider));
      // Coroutine offer API with the error handler; the Rx offer API further down reuses the
      // builder, authenticator and interceptor set up here.
      this.provideCoroutineOfferGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineOfferGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideOfferGatewayOkHttpClientBuilder$app_releaseProvider, offerGatewayAuthenticatorProvider, realOfferGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      this.provideJobGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideJobGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realJobGatewayInterceptorProvider = DoubleCheck.provider(RealJobGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.jobGatewayAuthenticatorProvider = DoubleCheck.provider(JobGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realJobGatewayInterceptorProvider));
      // Rx job API, without the error handler.
      this.provideJobGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideJobGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideJobGatewayOkHttpClientBuilder$app_releaseProvider, jobGatewayAuthenticatorProvider, realJobGatewayInterceptorProvider));
      this.provideMemberManagementGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideMemberManagementGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realMemberManagementGatewayInterceptorProvider = DoubleCheck.provider(RealMemberManagementGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.memberManagementGatewayAuthenticatorProvider = DoubleCheck.provider(MemberManagementGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realMemberManagementGatewayInterceptorProvider));
      // Rx member management API, also without the error handler.
      this.provideMemberManagementGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideMemberManagementGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideMemberManagementGatewayOkHttpClientBuilder$app_releaseProvider, memberManagementGatewayAuthenticatorProvider, realMemberManagementGatewayInterceptorProvider));
      this.provideSPGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideSPGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realServiceProviderGatewayInterceptorProvider = DoubleCheck.provider(RealServiceProviderGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.serviceProviderGatewayAuthenticatorProvider = DoubleCheck.provider(ServiceProviderGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realServiceProviderGatewayInterceptorProvider));
      // Service provider gateway API; read by the leads and session action creators.
      this.provideSPGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideSPGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideSPGatewayOkHttpClientBuilder$app_releaseProvider, serviceProviderGatewayAuthenticatorProvider, realServiceProviderGatewayInterceptorProvider));
      // Resources from Context; read by the leads, request-a-review email and lead details action
      // creators.
      this.provideResources$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideResources$app_releaseFactory.create(dataModule, provideContextProvider));
      // Reads seven gateway API providers, so it waits until the service provider gateway API is
      // assigned; moving it higher would read fields not yet set.
      this.leadsScreenActionCreatorProvider = DoubleCheck.provider(LeadsScreenActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider, provideCoroutineLeadGatewayApi$app_releaseProvider, provideCoroutineOfferGatewayApi$app_releaseProvider, provideJobGatewayApi$app_releaseProvider, provideMemberManagementGatewayApi$app_releaseProvider, provideSPGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider, unreadCountsActionCreatorProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider, provideSharedPreferences$app_releaseProvider));
      this.provideAnalyticsGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      // The analytics interceptor and authenticator are plain factories, not scoped with DoubleCheck.
      this.realAnalyticsGatewayInterceptorProvider = RealAnalyticsGatewayInterceptor_Factory.create(provideStore$app_releaseProvider);
      // Because neither the analytics interceptor nor this authenticator is wrapped, each get() on
      // them builds a fresh object; the analytics API provider below is DoubleCheck'd, so the API
      // itself is still built once.
      this.analyticsGatewayAuthenticatorProvider = AnalyticsGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realAnalyticsGatewayInterceptorProvider);
      this.provideAnalyticsGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideAnalyticsGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideAnalyticsGatewayOkHttpClientBuilder$app_releaseProvider, analyticsGatewayAuthenticatorProvider, realAnalyticsGatewayInterceptorProvider));
      this.provideBmtGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideBmtGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realBmtGatewayInterceptorProvider = DoubleCheck.provider(RealBmtGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.bmtGatewayAuthenticatorProvider = DoubleCheck.provider(BmtGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realBmtGatewayInterceptorProvider));
      // Coroutine BMT API takes both its own authenticator and the shared
      // gatewayAuthenticatorProvider, plus the error handler.
      this.provideCoroutineBmtGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineBmtGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideBmtGatewayOkHttpClientBuilder$app_releaseProvider, bmtGatewayAuthenticatorProvider, gatewayAuthenticatorProvider, realBmtGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      this.provideMessageCenterGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideMessageCenterGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realMessageCenterGatewayInterceptorProvider = DoubleCheck.provider(RealMessageCenterGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.messageCenterGatewayAuthenticatorProvider = DoubleCheck.provider(MessageCenterGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realMessageCenterGatewayInterceptorProvider));
      // Coroutine message center API; read by the session and lead details action creators.
      this.provideCoroutineMessageCenterGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineMessageCenterGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideMessageCenterGatewayOkHttpClientBuilder$app_releaseProvider, messageCenterGatewayAuthenticatorProvider, realMessageCenterGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      this.provideReviewGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideReviewGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realReviewGatewayInterceptorProvider = DoubleCheck.provider(RealReviewGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.reviewGatewayAuthenticatorProvider = DoubleCheck.provider(ReviewGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realReviewGatewayInterceptorProvider));
      // The review API is assigned inline for the request-a-review email action creator; the
      // reviews action creator reads the same field later.
      this.raREmailScreenActionCreatorProvider = DoubleCheck.provider(RaREmailScreenActionCreator_Factory.create(provideReviewGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideReviewGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideReviewGatewayOkHttpClientBuilder$app_releaseProvider, reviewGatewayAuthenticatorProvider, realReviewGatewayInterceptorProvider)), provideAnalyticsOwnerProvider, provideResources$app_releaseProvider));
      // Session action creator joins the office-home, service provider, coroutine BMT and
      // coroutine message center APIs with the coroutine scope.
      this.sessionActionCreatorProvider = DoubleCheck.provider(SessionActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideSPGatewayApi$app_releaseProvider, provideCoroutineBmtGatewayApi$app_releaseProvider, provideCoroutineMessageCenterGatewayApi$app_releaseProvider, provideCoroutineScopeProvider));
      this.externalIntentOwnerProvider = DoubleCheck.provider(ExternalIntentOwner_Factory.create());
      // Takes twelve providers, including three other action creators, which is why it follows the
      // review, session and unread counts bindings.
      this.leadDetailsScreenActionCreatorProvider = DoubleCheck.provider(LeadDetailsScreenActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider, provideCoroutineLeadGatewayApi$app_releaseProvider, provideAnalyticsGatewayApi$app_releaseProvider, provideCoroutineBmtGatewayApi$app_releaseProvider, provideCoroutineMessageCenterGatewayApi$app_releaseProvider, raREmailScreenActionCreatorProvider, sessionActionCreatorProvider, unreadCountsActionCreatorProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider));
      this.reviewsScreenActionCreatorProvider = DoubleCheck.provider(ReviewsScreenActionCreator_Factory.create(provideReviewGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider, unreadCountsActionCreatorProvider, provideSharedPreferences$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Rx offer API reusing the offer builder, authenticator and interceptor built for the
      // coroutine offer API, without the error handler.
      this.provideOfferGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideOfferGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideOfferGatewayOkHttpClientBuilder$app_releaseProvider, offerGatewayAuthenticatorProvider, realOfferGatewayInterceptorProvider));
      this.provideServiceProviderManagementGatewayOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideServiceProviderManagementGatewayOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      this.realServiceProviderManagementGatewayInterceptorProvider = DoubleCheck.provider(RealServiceProviderManagementGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.serviceProviderManagementGatewayAuthenticatorProvider = DoubleCheck.provider(ServiceProviderManagementGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realServiceProviderManagementGatewayInterceptorProvider));
      // Service provider management API takes the error handler although it is not one of the
      // coroutine-named providers.
      this.provideServiceProviderManagementGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideServiceProviderManagementGatewayApi$app_releaseFactory.create(apiModule, provideEndpointProvider, provideServiceProviderManagementGatewayOkHttpClientBuilder$app_releaseProvider, serviceProviderManagementGatewayAuthenticatorProvider, realServiceProviderManagementGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      this.provideClock$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideClock$app_releaseFactory.create(dataModule));
      // Runtime permissions provider from Context; CoreApp is its only reader.
      this.provideRxPermissions$app_releaseProvider = DoubleCheck.provider(SPModule_ProvideRxPermissions$app_releaseFactory.create(sPModule, provideContextProvider));
      // CoreApp is assigned inline from the store, clock, permissions and analytics owner, then
      // wrapped by OwnerModule into the native media owner.
      this.provideNativeMediaOwnerProvider = DoubleCheck.provider(OwnerModule_ProvideNativeMediaOwnerFactory.create(ownerModule, provideCoreApp$app_releaseProvider = DoubleCheck.provider(SPModule_ProvideCoreApp$app_releaseFactory.create(sPModule, provideStore$app_releaseProvider, provideClock$app_releaseProvider, provideRxPermissions$app_releaseProvider, provideAnalyticsOwnerProvider))));
      this.provideMobileApiOkHttpClientBuilder$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideMobileApiOkHttpClientBuilder$app_releaseFactory.create(dataModule, provideOkHttpClient$app_releaseProvider, provideLoggingInterceptor$app_releaseProvider));
      // realALInterceptorProvider is assigned inline and wrapped by ApiModule; the mobile API
      // authenticator below reads the unwrapped field.
      this.provideALInterceptor$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideALInterceptor$app_releaseFactory.create(apiModule, realALInterceptorProvider = DoubleCheck.provider(RealALInterceptor_Factory.create(provideStore$app_releaseProvider))));
      this.mobileApiAuthenticatorProvider = DoubleCheck.provider(MobileApiAuthenticator_Factory.create(gatewayAuthenticatorProvider, realALInterceptorProvider));
      // A nested chain: the Tampa APIs binding takes the endpoint, mobile builder, AL interceptor,
      // session store and mobile authenticator; the Tampa API derives from it, and the service
      // provider API derives from that, so all three are assigned in one statement.
      this.provideSPApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideSPApi$app_releaseFactory.create(apiModule, provideTampaApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideTampaApi$app_releaseFactory.create(apiModule, provideTampaApis$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideTampaApis$app_releaseFactory.create(apiModule, provideEndpointProvider, provideMobileApiOkHttpClientBuilder$app_releaseProvider, provideALInterceptor$app_releaseProvider, provideSessionStore$app_releaseProvider, mobileApiAuthenticatorProvider))))));
    }

  }
}
