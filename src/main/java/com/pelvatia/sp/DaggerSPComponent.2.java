/*
 * Holds the object graph for the package as a set of javax.inject.Provider fields inside one
 * private nested implementation of SPComponent, each field yielding one dependency through get().
 * The fields fall into recurring shapes: for each backend gateway an OkHttpClient.Builder
 * provider, a Retrofit-style API provider and usually a matching Real…Interceptor provider; for
 * each feature a provider of a concrete Real… class next to a provider of the interface it is
 * exposed as; and single providers for shared infrastructure such as HTTP clients, Gson, Picasso,
 * preference stores, the session store and the Redux store with its initial AppState. No provider
 * is built here, so every field stays null until something in the class assigns it, and a provider
 * must be assigned before any provider that reads it calls get().
 */
package com.pelvatia.sp;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.pelvatia.mobile.abtesting.adobetarget.TargetAbTestingRepository;
import com.pelvatia.mobile.api.SPApi;
import com.pelvatia.mobile.api.gateway.job.RxJobGatewayApi;
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi;
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi;
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi;
import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi;
import com.pelvatia.mobile.api.gateway.offer.RxOfferGatewayApi;
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi;
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi;
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi;
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi;
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayApi;
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi;
import com.pelvatia.mobile.api.gateway.showcase.ShowcaseGatewayApi;
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.RxSpProfileVisitorGatewayApi;
import com.pelvatia.mobile.api.internal.RealSPApi;
import com.pelvatia.mobile.api.internal.TampaApis;
import com.pelvatia.mobile.core.media.NativeMediaOwner;
import com.pelvatia.mobile.core.prefs.LockBox;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.api.gateway.RealGatewayErrorHandler;
import com.pelvatia.sp.api.gateway.analytics.RealAnalyticsGatewayInterceptor;
import com.pelvatia.sp.api.gateway.bmt.RealBmtGatewayInterceptor;
import com.pelvatia.sp.api.gateway.job.RealJobGatewayInterceptor;
import com.pelvatia.sp.api.gateway.lead.RealLeadGatewayInterceptor;
import com.pelvatia.sp.api.gateway.membermanagement.RealMemberManagementGatewayInterceptor;
import com.pelvatia.sp.api.gateway.messagecenter.RealMessageCenterGatewayInterceptor;
import com.pelvatia.sp.api.gateway.notification.RealNotificationGatewayInterceptor;
import com.pelvatia.sp.api.gateway.offers.RealOfferGatewayInterceptor;
import com.pelvatia.sp.api.gateway.officehome.RealOfficeHomeGatewayInterceptor;
import com.pelvatia.sp.api.gateway.platform.RealPlatformGatewayInterceptor;
import com.pelvatia.sp.api.gateway.review.RealReviewGatewayInterceptor;
import com.pelvatia.sp.api.gateway.serviceprovider.RealServiceProviderGatewayInterceptor;
import com.pelvatia.sp.api.gateway.serviceprovidermanagement.RealServiceProviderManagementGatewayInterceptor;
import com.pelvatia.sp.api.mobile.RealALInterceptor;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.angipay.data.RealANGIPayRepository;
import com.pelvatia.sp.feature.angipay.domain.ANGIPayRepository;
import com.pelvatia.sp.feature.bmt.advertise.data.RealBmtAdvertiseRepository;
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseRepository;
import com.pelvatia.sp.feature.businesshighlights.data.RealBusinessHighlightsRepository;
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsRepository;
import com.pelvatia.sp.feature.contact.data.RealContactALRepository;
import com.pelvatia.sp.feature.contact.domain.ContactALRepository;
import com.pelvatia.sp.feature.leaddetails.feedback.data.RealLeadDetailsRepository;
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeadDetailsRepository;
import com.pelvatia.sp.feature.leads.data.RealLeadsRepository;
import com.pelvatia.sp.feature.leads.domain.LeadsRepository;
import com.pelvatia.sp.feature.manageassociates.data.RealManageAssociatesRepository;
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository;
import com.pelvatia.sp.feature.mybusiness.data.RealMyBusinessRepository;
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessRepository;
import com.pelvatia.sp.feature.onboarding.data.RealOnBoardingRepository;
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingRepository;
import com.pelvatia.sp.feature.openreviewrequest.data.RealOpenReviewRequestRepository;
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestRepository;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeApiClient;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeRepository;
import com.pelvatia.sp.feature.paymentedit.data.RealPaymentEditRepository;
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditRepository;
import com.pelvatia.sp.feature.profileediting.domain.ProfileEditRepository;
import com.pelvatia.sp.feature.registration.data.RealRegistrationRepository;
import com.pelvatia.sp.feature.registration.domain.RegistrationRepository;
import com.pelvatia.sp.feature.registration.ispotapi.data.RealISpotRepository;
import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotApiClient;
import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotRepository;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentRepository;
import com.pelvatia.sp.interactor.media.MediaInteractor;
import com.pelvatia.sp.store.session.SessionStore;
import com.pelvatia.sp.ui.gallery.data.RealGalleryRepository;
import com.pelvatia.sp.ui.gallery.domain.GalleryRepository;
import com.pelvatia.sp.ui.messagedetails.MarkDownProcessor;
import com.pelvatia.sp.ui.messagedetails.RealMarkDownProcessor;
import com.pelvatia.sp.ui.pushsettings.PushSettingsScreenActionCreator;
import com.pelvatia.sp.ui.pushsettings.PushSettingsViewEventHandler;
import com.pelvatia.sp.ui.requestareview.complete.RarShowcasCompleteDialogEventHandler;
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodViewEventHandler;
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator;
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailViewEventHandler;
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextScreenActionCreator;
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextViewEventHandler;
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreenActionCreator;
import com.pelvatia.sp.ui.requestareview.source.RaRSourceViewEventHandler;
import com.pelvatia.sp.util.shorturl.RaRShortUrlGenerator;
import com.pelvatia.sp.util.shorturl.ShortUrlGenerator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory;
import com.obridex.androidmessaging.util.MediaIntentFactory;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase;
import com.obridex.androidmessaging.view.utils.ImageUtils;
import com.obridex.androidmessaging.view.utils.MessagingEventLogger;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.sharedcomponents.IMessagesCount;
import com.norrino.sharedcomponents.QuickMessageUseCase;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;
import com.norrino.sharedcomponents.quickmessages.QuickMessageLogger;
import com.norrino.sharedcomponents.quickmessages.QuickMessageTemplateRepositoryV2;
import com.norrino.sharedcomponents.split.SplitManager;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.squareup.whorlwind.SharedPreferencesStorage;
import com.squareup.whorlwind.Whorlwind;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

/**
 * The outer class is final and its only member is a private static nested class, so
 * SPComponentImpl can be reached only through code in DaggerSPComponent and cannot be subclassed
 * or created from outside.
 */
public final class DaggerSPComponent {
  /**
   * Implements SPComponent by keeping one Provider per dependency; because none of these fields is
   * final or initialized, each holds null until assigned, and calling get() on an unassigned field
   * throws NullPointerException, so assignment order matters whenever one provider's get() reads
   * another field.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * First of a repeating triple per gateway: client builder, API, interceptor;
     * OkHttpClient.Builder is mutable, so interceptors or timeouts added to one builder instance
     * affect only clients built from that instance, while whether get() hands back a fresh builder
     * or a shared one depends on how this provider is bound.
     */
    private Provider<OkHttpClient.Builder> provideMemberManagementGatewayOkHttpClientBuilder$app_releaseProvider;

    /**
     * The API type is Rx-prefixed like most gateway APIs here, while
     * ServiceProviderManagementGatewayApi and ShowcaseGatewayApi are not; callers should rely on
     * each API's declared return types rather than assume every gateway follows one convention.
     */
    private Provider<RxMemberManagementGatewayApi> provideMemberManagementGatewayApi$app_releaseProvider;

    /**
     * Typed as the concrete RealMemberManagementGatewayInterceptor rather than an interface, so a
     * consumer of this provider depends on that class directly and cannot receive a substitute
     * without changing this field's type.
     */
    private Provider<RealMemberManagementGatewayInterceptor> realMemberManagementGatewayInterceptorProvider;

    /**
     * Same builder, API, interceptor triple as the member management gateway, here for the SP
     * gateway.
     */
    private Provider<OkHttpClient.Builder> provideSPGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxServiceProviderGatewayApi> provideSPGatewayApi$app_releaseProvider;

    private Provider<RealServiceProviderGatewayInterceptor> realServiceProviderGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideReviewGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxReviewGatewayApi> provideReviewGatewayApi$app_releaseProvider;

    private Provider<RealReviewGatewayInterceptor> realReviewGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideServiceProviderManagementGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<ServiceProviderManagementGatewayApi> provideServiceProviderManagementGatewayApi$app_releaseProvider;

    private Provider<RealServiceProviderManagementGatewayInterceptor> realServiceProviderManagementGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideOfficeHomeGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxOfficeHomeGatewayApi> provideOfficeHomeGatewayApi$app_releaseProvider;

    private Provider<RealOfficeHomeGatewayInterceptor> realOfficeHomeGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideJobGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxJobGatewayApi> provideJobGatewayApi$app_releaseProvider;

    private Provider<RealJobGatewayInterceptor> realJobGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideNotificationGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxNotificationGatewayApi> provideNotificationGatewayApi$app_releaseProvider;

    private Provider<RealNotificationGatewayInterceptor> realNotificationGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideMessageCenterGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxMessageCenterGatewayApi> provideMessageCenterGatewayApi$app_releaseProvider;

    private Provider<RealMessageCenterGatewayInterceptor> realMessageCenterGatewayInterceptorProvider;

    /**
     * The SPProfile gateway has a builder and an API provider, but unlike most gateways before it
     * this class declares no matching Real…Interceptor provider for it.
     */
    private Provider<OkHttpClient.Builder> provideSPProfileGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxServiceProviderProfileGatewayApi> provideSPProfileGatewayApi$app_releaseProvider;

    private Provider<OkHttpClient.Builder> provideLeadGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxLeadGatewayApi> provideLeadGatewayApi$app_releaseProvider;

    private Provider<RealLeadGatewayInterceptor> realLeadGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideOfferGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxOfferGatewayApi> provideOfferGatewayApi$app_releaseProvider;

    private Provider<RealOfferGatewayInterceptor> realOfferGatewayInterceptorProvider;

    private Provider<OkHttpClient.Builder> providePlatformGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxPlatformGatewayApi> providePlatformGatewayApi$app_releaseProvider;

    private Provider<RealPlatformGatewayInterceptor> realPlatformGatewayInterceptorProvider;

    /**
     * As with the SPProfile gateway, the profile visitor gateway pairs a builder with an API
     * provider and has no interceptor field of its own in this class.
     */
    private Provider<OkHttpClient.Builder> provideSPProfileVisitorGatewayOkHttpClientBuilder$app_releaseProvider;

    private Provider<RxSpProfileVisitorGatewayApi> provideSPProfileVisitorGatewayApi$app_releaseProvider;

    /**
     * These interceptor providers (AL, analytics, BMT) stand apart from any builder or API field,
     * so nothing in the field list ties each one to a particular client.
     */
    private Provider<RealALInterceptor> realALInterceptorProvider;

    private Provider<RealAnalyticsGatewayInterceptor> realAnalyticsGatewayInterceptorProvider;

    private Provider<RealBmtGatewayInterceptor> realBmtGatewayInterceptorProvider;

    /**
     * One error handler provider for all gateways; its type names no single gateway.
     */
    private Provider<RealGatewayErrorHandler> realGatewayErrorHandlerProvider;

    /**
     * Start of the Real/interface pairs: the first field supplies the concrete repository and the
     * second, typed by the interface, is what consumers of RegistrationRepository receive, so
     * changing the implementation touches only the concrete provider.
     */
    private Provider<RealRegistrationRepository> realRegistrationRepositoryProvider;

    /**
     * The digit suffix keeps fields that would otherwise share the name provideRepositoryProvider
     * distinct, since Java forbids two fields with one name; it carries no order, as the suffixes
     * appear out of sequence and one such field has no suffix.
     */
    private Provider<RegistrationRepository> provideRepositoryProvider5;

    /**
     * Another Real/interface pair, for the markdown processor used by message details.
     */
    private Provider<RealMarkDownProcessor> realMarkDownProcessorProvider;

    private Provider<MarkDownProcessor> provideMarkDownProcessor$app_releaseProvider;

    /**
     * Concrete short URL generator paired with the ShortUrlGenerator interface provider below it.
     */
    private Provider<RaRShortUrlGenerator> raRShortUrlGeneratorProvider;

    private Provider<ShortUrlGenerator> provideShortUrlGenerator$app_releaseProvider;

    private Provider<RealMyBusinessRepository> realMyBusinessRepositoryProvider;

    private Provider<MyBusinessRepository> provideRepositoryProvider4;

    private Provider<RealLeadsRepository> realLeadsRepositoryProvider;

    private Provider<LeadsRepository> provideRepositoryProvider12;

    /**
     * Messaging group: authentication, event logging, messages, participants, login and canned
     * messages, ending with the messaging manager factory that sits over them.
     */
    private Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    private Provider<MessagingEventLogger> provideMessagingEventLoggerProvider;

    private Provider<MessagesRepository> provideMessagesRepositoryProvider;

    /**
     * Typed UnifiedConnectionFramework although the field name says login framework; go by the
     * type when wiring.
     */
    private Provider<UnifiedConnectionFramework> provideUnifiedLoginFrameworkProvider;

    private Provider<ParticipantsRepository> provideParticipantsRepositoryProvider;

    private Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

    private Provider<GetCannedMessagesUseCase> provideGetCannedMessagesUseCaseProvider;

    private Provider<DefaultMessagingManagerFactory> provideMessagingManagerFactory$app_releaseProvider;

    /**
     * The ISpot API client is provided on its own and sits beside the concrete and interface
     * repository providers, which follow as a pair.
     */
    private Provider<ISpotApiClient> provideISpotApiClient$app_releaseProvider;

    private Provider<RealISpotRepository> realISpotRepositoryProvider;

    private Provider<ISpotRepository> provideRepositoryProvider6;

    private Provider<RealPaymentEditRepository> realPaymentEditRepositoryProvider;

    private Provider<PaymentEditRepository> provideRepositoryProvider15;

    /**
     * StripeApiClient and StripeRepository have no Real… provider beside them, so the repository
     * here is supplied only through its interface type.
     */
    private Provider<StripeApiClient> provideStripeApiClient$app_releaseProvider;

    private Provider<StripeRepository> provideRepositoryProvider17;

    private Provider<RealLeadDetailsRepository> realLeadDetailsRepositoryProvider;

    private Provider<LeadDetailsRepository> provideRepositoryProvider13;

    private Provider<RealManageAssociatesRepository> realManageAssociatesRepositoryProvider;

    private Provider<ManageAssociatesRepository> provideRepositoryProvider14;

    private Provider<RealBmtAdvertiseRepository> realBmtAdvertiseRepositoryProvider;

    private Provider<BmtAdvertiseRepository> provideRepositoryProvider16;

    /**
     * Supplied only through the SmsEnrollmentRepository interface, with no concrete-class provider
     * in this class.
     */
    private Provider<SmsEnrollmentRepository> provideRepositoryProvider11;

    private Provider<RealOpenReviewRequestRepository> realOpenReviewRequestRepositoryProvider;

    private Provider<OpenReviewRequestRepository> provideRepositoryProvider7;

    private Provider<RealBusinessHighlightsRepository> realBusinessHighlightsRepositoryProvider;

    private Provider<BusinessHighlightsRepository> provideRepositoryProvider8;

    /**
     * Request-a-review and push settings screens each get an action creator provider and a view
     * event handler provider, kept as separate fields per screen.
     */
    private Provider<PushSettingsScreenActionCreator> pushSettingsScreenActionCreatorProvider;

    private Provider<PushSettingsViewEventHandler> pushSettingsViewEventHandlerProvider;

    private Provider<RarShowcasCompleteDialogEventHandler> rarShowcasCompleteDialogEventHandlerProvider;

    /**
     * ShowcaseGatewayApi appears among the request-a-review providers rather than with the other
     * gateway API fields, and has no builder or interceptor field next to it.
     */
    private Provider<ShowcaseGatewayApi> provideShowcaseGatewayApi$app_releaseProvider;

    private Provider<RaRSourceScreenActionCreator> raRSourceScreenActionCreatorProvider;

    private Provider<RaRSourceViewEventHandler> raRSourceViewEventHandlerProvider;

    private Provider<RaRDeliveryMethodViewEventHandler> raRDeliveryMethodViewEventHandlerProvider;

    private Provider<RealContactALRepository> realContactALRepositoryProvider;

    private Provider<ContactALRepository> provideRepositoryProvider9;

    /**
     * Text and email delivery methods each have their own action creator and view event handler,
     * declared as two pairs.
     */
    private Provider<RaRTextScreenActionCreator> raRTextScreenActionCreatorProvider;

    private Provider<RaREmailScreenActionCreator> raREmailScreenActionCreatorProvider;

    private Provider<RaRTextViewEventHandler> raRTextViewEventHandlerProvider;

    private Provider<RaREmailViewEventHandler> raREmailViewEventHandlerProvider;

    private Provider<RealOnBoardingRepository> realOnBoardingRepositoryProvider;

    private Provider<OnBoardingRepository> provideRepositoryProvider2;

    /**
     * Like SmsEnrollmentRepository, ProfileEditRepository is provided only by its interface type.
     */
    private Provider<ProfileEditRepository> provideRepositoryProvider10;

    /**
     * Quick message template repository; the matching use case, DataStore and logger providers are
     * declared further down.
     */
    private Provider<QuickMessageTemplateRepositoryV2> providesQuickMessageTemplateRepositoryProvider;

    /**
     * Mobile API client chain: a builder provider, then a built client provider.
     */
    private Provider<OkHttpClient.Builder> provideMobileApiOkHttpClientBuilder$app_releaseProvider;

    private Provider<OkHttpClient> provideMobileApiOkHttpClient$app_releaseProvider;

    /**
     * Shares the Provider<OkHttpClient> type with the mobile API client above, so the two can be
     * told apart only by field; swapping them would still compile but would route requests through
     * the wrong client setup.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

    /**
     * Retrofit converter factory, shared by whichever Retrofit instances read this provider.
     */
    private Provider<Converter.Factory> provideRetrofitConverterFactory$app_releaseProvider;

    /**
     * Holds RealSPApi under a name that mentions Tampa; the SPApi interface provider is declared
     * separately below, next to TampaApis.
     */
    private Provider<RealSPApi> provideTampaApi$app_releaseProvider;

    /**
     * A Provider<String> like the split API key provider below; since both have the same type,
     * only the field chosen decides which string a consumer gets.
     */
    private Provider<String> provideOfficeURLProvider;

    private Provider<TampaApis> provideTampaApis$app_releaseProvider;

    private Provider<SPApi> provideSPApi$app_releaseProvider;

    private Provider<RealANGIPayRepository> realANGIPayRepositoryProvider;

    private Provider<ANGIPayRepository> provideRepositoryProvider3;

    private Provider<RealGalleryRepository> realGalleryRepositoryProvider;

    private Provider<GalleryRepository> provideRepositoryProvider;

    /**
     * Picasso's memory Cache is provided separately from Picasso itself.
     */
    private Provider<Cache> providePicassoCache$app_releaseProvider;

    private Provider<Picasso> providePicasso$app_releaseProvider;

    /**
     * Split group: an API key string, the SplitManager and a DataStore<Preferences> for overrides.
     */
    private Provider<String> provideSplitApiKeyProvider;

    private Provider<SplitManager> provideSplitManagerProvider;

    /**
     * One of three DataStore<Preferences> providers (split overrides, messaging prefs, quick
     * message templates); they share one type, so using the wrong field compiles but reads and
     * writes another store.
     */
    private Provider<DataStore<Preferences>> provideSplitOverrideDataStoreProvider;

    private Provider<IMessagesCount> provideMessageCountProvider;

    private Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;

    /**
     * Parameterized with AppState, the same state type the Redux store at the end of this class
     * holds.
     */
    private Provider<TargetAbTestingRepository<AppState>> provideTargetAbTestingRespositoryProvider;

    /**
     * Provider<Integer> returns a boxed value, so assigning get() to an int unboxes it and would
     * throw NullPointerException if the provider yielded null.
     */
    private Provider<Integer> provideVersionCodeProvider;

    /**
     * Quick message use case, template DataStore and logger are declared together here, apart from
     * the template repository above.
     */
    private Provider<QuickMessageUseCase> provideQuickMessageUseCaseProvider;

    private Provider<DataStore<Preferences>> provideQuickMessageTemplateDataStoreProvider;

    private Provider<QuickMessageLogger> providesQuickMessageLoggerProvider;

    /**
     * Media group: native media owner, media intent factory, image utilities and the conversations
     * client manager.
     */
    private Provider<NativeMediaOwner> provideNativeMediaOwnerProvider;

    private Provider<MediaIntentFactory> provideMediaIntentFactoryProvider;

    private Provider<ImageUtils> provideImageUtilsProvider;

    private Provider<ConversationsClientManager> providerConversationsClientManagerProvider;

    /**
     * A Provider whose value type is itself named SchedulerProvider; get() returns that scheduler
     * object, not another javax.inject.Provider.
     */
    private Provider<SchedulerProvider> provideSchedulerProvider$app_releaseProvider;

    private Provider<SessionStore> provideSessionStore$app_releaseProvider;

    /**
     * Whorlwind, its SharedPreferencesStorage, the SharedPreferences and LockBox are declared
     * together as the local storage group.
     */
    private Provider<Whorlwind> provideWhorlwind$app_releaseProvider;

    private Provider<SharedPreferencesStorage> provideWhorlwindStorage$app_releaseProvider;

    private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

    private Provider<LockBox> provideLockBox$app_releaseProvider;

    /**
     * HTTP logging interceptor provided on its own, not tied by field to any one OkHttpClient
     * builder.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptor$app_releaseProvider;

    /**
     * GsonBuilder is mutable, while a built Gson instance is immutable and thread-safe, so code
     * that needs to change serialization settings must do so on the builder before the Gson
     * provider builds from it.
     */
    private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

    private Provider<Gson> provideGson$app_releaseProvider;

    /**
     * RxPermissions is provided like any other dependency in this class.
     */
    private Provider<RxPermissions> provideRxPermissions$app_releaseProvider;

    private Provider<Resources> provideResources$app_releaseProvider;

    private Provider<MediaInteractor> provideMediaInteractor$app_releaseProvider;

    /**
     * The Redux store over AppState; the initial state has its own provider below, so the store
     * and any other consumer of the initial state can draw on one AppState provider.
     */
    private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;

    private Provider<AppState> provideInitialState$app_releaseProvider;
  }
}
