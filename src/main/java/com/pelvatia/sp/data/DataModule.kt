/*
 * Wires the app-wide Dagger graph: it merges the feature data modules and supplies shared
 * singletons such as preferences, Gson, a clock, location, an image cache and encrypted storage.
 * One SharedPreferences instance is handed to the lock box, the cacheable cid/epid store and the
 * onboarding check. The starting Redux AppState is put together from the session,
 * fingerprint-login and app-review stores and then passed through the cacheable store before it is
 * bound. Network access starts from one base OkHttpClient with a disk cache and timeouts. Each
 * gateway qualifier gets its own builder derived from that client, with the logging interceptor
 * added.
 */
package com.pelvatia.sp.data

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.Geocoder

import com.pelvatia.mobile.abtesting.AbTestingActionCreator
import com.pelvatia.mobile.abtesting.AbTestingRepository
import com.pelvatia.mobile.abtesting.adobetarget.AbTestEnv
import com.pelvatia.mobile.abtesting.adobetarget.TargetAbTestingRepository
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.NotificationChannelInfo
import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import com.pelvatia.mobile.api.internal.TampaApis
import com.pelvatia.mobile.core.component.cacheable.Cacheable
import com.pelvatia.mobile.core.component.cacheable.CacheableDataStore
import com.pelvatia.mobile.core.component.cacheable.CacheableStateInstance
import com.pelvatia.mobile.core.prefs.LockBox
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.api.gateway.RealGatewayErrorHandler
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.initialNavigationState
import com.pelvatia.sp.data.redux.session.CidScope
import com.pelvatia.sp.data.redux.session.EpidScope
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule
import com.pelvatia.sp.feature.contact.data.ContactALDataModule
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule
import com.pelvatia.sp.feature.leads.data.LeadsDataModule
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeApiClient
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule
import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotApiClient
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule
import com.pelvatia.sp.middleware.AfterMarketMiddlewareProvider
import com.pelvatia.sp.owner.ALPushOwner
import com.pelvatia.sp.owner.NotificationOwner
import com.pelvatia.sp.store.appreview.AppReviewStore
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule
import com.pelvatia.sp.ui.messagedetails.MarkDownProcessor
import com.pelvatia.sp.ui.messagedetails.RealMarkDownProcessor
import com.pelvatia.sp.ui.onboarding.shouldShowOnboarding
import com.pelvatia.sp.util.shorturl.RaRShortUrlGenerator
import com.pelvatia.sp.util.shorturl.ShortUrlGenerator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.byteunits.DecimalByteUnit
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache
import com.squareup.whorlwind.SharedPreferencesStorage
import com.squareup.whorlwind.Whorlwind

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Qualifier

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.threeten.bp.Clock
import org.threeten.bp.Duration

/**
 * Dagger merges the bindings of every listed module into any component that installs this one. A
 * type bound both here and in one of those modules therefore fails at compile time as a duplicate
 * binding.
 */
@Module(
    includes = [
        RegistrationDataModule::class,
        OpenReviewRequestDataModule::class,
        MyBusinessDataModule::class,
        LeadDetailsDataModule::class,
        LeadsDataModule::class,
        SmsEnrollmentDataModule::class,
        BusinessHighlightsDataModule::class,
        ManageAssociatesDataModule::class,
        ContactALDataModule::class,
        ProfileEditDataModule::class,
        BmtAdvertiseDataModule::class,
        PaymentEditDataModule::class,
        ANGIPayDataModule::class,
        StripeDataModule::class,
        ISpotDataModule::class,
        GalleryDataModule::class,
        OnBoardingDataModule::class
    ]
)
class DataModule {

    /**
     * This is fixed to the production environment, and the A/B testing repository below receives
     * it. Changing it here changes every consumer of AbTestEnv.
     */
    @Provides
    @ApplicationScope
    fun provideAbTestEnvironment(): AbTestEnv = AbTestEnv.PROD

    /**
     * The concrete repository is bound under its own generic type. The next method also binds it
     * as AbTestingRepository by simply returning it. Both are scoped, so both keys resolve to the
     * same object.
     */
    @Provides
    @ApplicationScope
    fun provideTargetAbTestingRespository(
        gson: Gson,
        store: Store<AppState, Any>,
        abTestEnv: AbTestEnv
    ): TargetAbTestingRepository<AppState> =
        TargetAbTestingRepository(gson, store, abTestEnv)

    @Provides
    @ApplicationScope
    fun provideAbTestingRespository(targetAbTestingRepository: TargetAbTestingRepository<AppState>):
            AbTestingRepository = targetAbTestingRepository

    /**
     * The action creator depends on the interface binding rather than the concrete class. Swapping
     * the implementation behind AbTestingRepository therefore reaches it without any change here.
     */
    @Provides
    @ApplicationScope
    fun provideAbTestingActionCreator(abTestingRepository: AbTestingRepository):
            AbTestingActionCreator<AppState> = AbTestingActionCreator(abTestingRepository)

    /**
     * Builds the push configuration inline, then hands it to the owner together with the app Store
     * and the notification gateway. Because the provider is scoped, the config and its
     * ConfigLogger are created only once per component.
     */
    @Provides
    @ApplicationScope
    internal fun provideALPushOwner(
        context: Context,
        store: Store<AppState, Any>,
        notificationOwner: NotificationOwner,
        notificationGatewayApi: RxNotificationGatewayApi
    ): ALPushOwner {
        // The notification owner is set as the handler inside the config. The channel constants
        // define the id, name and description of the Android notification channel. The versionName
        // is a string literal, so it stays as written here whatever the build itself declares.
        val config = ALPushConfig(
            applicationType = ApplicationType.PRO,
            versionName = "6.15.0",
            notificationChannelInfo = NotificationChannelInfo(
                id = PUSH_NOTIFICATION_CHANNEL_ID,
                name = PUSH_NOTIFICATION_CHANNEL_NAME,
                description = PUSH_NOTIFICATION_CHANNEL_DESCRIPTION
            ),
            notificationIconResourceId = R.drawable.angi_notification_icon,
            notificationHandler = notificationOwner,
            alPushLogger = ConfigLogger()
        )

        return ALPushOwner(
            context,
            config,
            store,
            notificationGatewayApi)
    }

    /**
     * MODE_PRIVATE limits the file to this app. The file name comes from the companion constant.
     * Every provider in this module that takes SharedPreferences receives this single scoped
     * instance.
     */
    @Provides
    @ApplicationScope
    internal fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    @ApplicationScope
    internal fun provideResources(context: Context): Resources = context.resources

    /**
     * Initialised with the shared preferences, the content resolver and a fixed string key.
     * Scoping ensures init runs once per component rather than once per injection site.
     */
    @Provides
    @ApplicationScope
    internal fun provideLockBox(context: Context, sharedPreferences: SharedPreferences): LockBox {
        return LockBox.init(sharedPreferences, context.contentResolver, "com.pelvatia.servicetown.sp")
    }

    @Provides
    @ApplicationScope
    internal fun provideGsonBuilder(): GsonBuilder = TampaApis.getDefaultGsonBuilder()

    /**
     * Builds from the shared default builder, so adapters registered on that builder before the
     * first Gson request are included. Gson is immutable once created, so later changes to the
     * builder do not affect this instance.
     */
    @Provides
    @ApplicationScope
    internal fun provideGson(builder: GsonBuilder): Gson = builder.create()

    /**
     * Uses the system clock in the device's default zone. Code that takes a Clock can be given a
     * fixed one in tests instead.
     */
    @Provides
    @ApplicationScope
    internal fun provideClock(): Clock = Clock.systemDefaultZone()

    @Provides
    @ApplicationScope
    internal fun provideALLocation(context: Context): ALLocation = ALLocation(context)

    /**
     * Built on the application context so the scoped instance holds no shorter-lived Context that
     * the component may have received.
     */
    @Provides
    @ApplicationScope
    internal fun provideGeocoder(context: Context): Geocoder = Geocoder(context.applicationContext)

    /**
     * The Context constructor lets Picasso choose the memory cache size from the device's
     * available memory.
     */
    @Provides
    @ApplicationScope
    internal fun providePicassoCache(context: Context): Cache = LruCache(context)

    /**
     * Binds the interface to its concrete implementation. Consumers ask for MarkDownProcessor and
     * never name the real class.
     */
    @Provides
    @ApplicationScope
    internal fun provideMarkDownProcessor(processor: RealMarkDownProcessor): MarkDownProcessor = processor

    /**
     * Same interface-to-implementation binding pattern, applied to short URL generation.
     */
    @Provides
    @ApplicationScope
    internal fun provideShortUrlGenerator(raRShortUrlGenerator: RaRShortUrlGenerator): ShortUrlGenerator =
        raRShortUrlGenerator

    /**
     * Reads snapshots from each store at the moment the component first needs AppState. Login or
     * onboarding changes made after that point do not alter this scoped value. What this binding
     * yields is the value returned by cacheableDataStore.updateState, not the freshly assembled
     * state.
     */
    @Provides
    @ApplicationScope
    internal fun provideInitialState(
        sessionStore: SessionStore,
        fingerprintLoginStore: FingerprintLoginStore,
        appReviewStore: AppReviewStore,
        cacheableDataStore: CacheableDataStore<AppState>,
        sharedPreferences: SharedPreferences
    ): AppState {
        val dataState = sessionStore.getDataState()
        val fpLoginState = fingerprintLoginStore.state
        val appReviewState = appReviewStore.getState()
        // The root navigation state depends on two inputs: whether the session is logged in and
        // the onboarding flag stored in the shared preferences.
        val navigationState = initialNavigationState(
            dataState.isLoggedIn,
            sharedPreferences.shouldShowOnboarding()
        )
        // Only four slices are set explicitly here. Any other AppState fields take their
        // constructor defaults.
        val state = AppState(
            session = dataState,
            rootNavigation = navigationState,
            appReviewBar = appReviewState,
            fingerprintLogin = fpLoginState
        )
        return cacheableDataStore.updateState(state)
    }

    // The cid and epid states are persisted and kept for 20 minutes.
    @Provides
    @ApplicationScope
    internal fun provideCacheableDataStore(
        sharedPreferences: SharedPreferences,
        gson: Gson): CacheableDataStore<AppState> {
        // The identifier names the persisted entry. The selector reads the cid slice from AppState
        // and the updater writes it back. The TTL of Duration.ofMinutes(20) equals 1,200 seconds.
        val cidCacheableState = CacheableStateInstance(
            identifier = "cid",
            stateSelector = cidStateSelector,
            stateUpdater = cidStateUpdater,
            cacheable = Cacheable<String>(
                scope = CidScope,
                ttl = Duration.ofMinutes(20))
        )
        // Mirrors the cid entry with its own identifier, scope, selector and updater. Reusing an
        // identifier would make two entries share one persisted name.
        val epidCacheableState = CacheableStateInstance(
            identifier = "epid",
            stateSelector = epidStateSelector,
            stateUpdater = epidStateUpdater,
            cacheable = Cacheable<String>(
                scope = EpidScope,
                ttl = Duration.ofMinutes(20))
        )
        // The spread operator passes the array as the vararg parameter. Caching another value
        // means adding another CacheableStateInstance to this array.
        return CacheableDataStore(
            sharedPrefs = sharedPreferences,
            gson = gson,
            cacheableInstances = *arrayOf(cidCacheableState, epidCacheableState))
    }

    /**
     * Whorlwind gets its own preferences file, separate from the main user preferences. Renaming
     * it leaves earlier encrypted values behind in the old file.
     */
    @Provides
    @ApplicationScope
    internal fun provideWhorlwindStorage(context: Context): SharedPreferencesStorage =
        SharedPreferencesStorage(context, "ALWhorlwindStorage")

    /**
     * The last argument is the key alias passed to Whorlwind.create. Changing it, like changing
     * the storage name above, makes previously stored values unreadable through this instance.
     */
    @Provides
    @ApplicationScope
    internal fun provideWhorlwind(
        context: Context,
        storage: SharedPreferencesStorage
    ): Whorlwind {
        return Whorlwind
            .create(context, storage, "ALWhorlwind")
    }

    /**
     * newBuilder shares the base client's connection pool, dispatcher and cache while adding this
     * client's own interceptor. The base client itself is left unchanged.
     */
    @Provides
    @ApplicationScope
    @MobileApiClient
    internal fun provideMobileApiOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * Builds the single mobile API client from the scoped builder above. Settings that an injector
     * adds to that builder count only if they are made before this client is first requested.
     */
    @Provides
    @ApplicationScope
    @MobileApiClient
    internal fun provideMobileApiOkHttpClient(
        @MobileApiClient
        builder: OkHttpClient.Builder
    ): OkHttpClient = builder.build()

    /**
     * Unlike the mobile API qualifier, only a builder is bound under this qualifier. Whoever
     * injects it decides when to call build() and can add settings first.
     */
    @Provides
    @ApplicationScope
    @SPProfileGatewayClient
    internal fun provideSPProfileGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * This builder is separate from the SP profile builder. Interceptors added to one never reach
     * the other, even though both derive from the same base client.
     */
    @Provides
    @ApplicationScope
    @SPProfileVisitorGatewayClient
    internal fun provideSPProfileVisitorGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * Same derivation: the shared base client plus the logging interceptor, bound under its own
     * qualifier.
     */
    @Provides
    @ApplicationScope
    @MessageCenterGatewayClient
    internal fun provideMessageCenterGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @OfficeHomeGatewayClient
    internal fun provideOfficeHomeGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @PlatformGatewayClient
    internal fun providePlatformGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @SPGatewayClient
    internal fun provideSPGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * Each gateway builder is scoped. Two injection sites that ask for the same qualifier
     * therefore receive and mutate the same builder object.
     */
    @Provides
    @ApplicationScope
    @OfferGatewayClient
    internal fun provideOfferGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @LeadGatewayClient
    internal fun provideLeadGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @BmtGatewayClient
    internal fun provideBmtGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @ReviewGatewayClient
    internal fun provideReviewGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @JobGatewayClient
    internal fun provideJobGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * The notification gateway gets its own builder here as well. The push owner above depends on
     * a notification gateway API, whose client may be built from this builder.
     */
    @Provides
    @ApplicationScope
    @NotificationGatewayClient
    internal fun provideNotificationGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @MemberManagementGatewayClient
    internal fun provideMemberManagementGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    @Provides
    @ApplicationScope
    @AnalyticsGatewayClient
    internal fun provideAnalyticsGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * This is the last of the gateway builders. All of them inherit the cache and timeouts set in
     * provideOkHttpClient unless a consumer overrides them.
     */
    @Provides
    @ApplicationScope
    @ServiceProviderManagementGatewayClient
    internal fun provideServiceProviderManagementGatewayOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder().addInterceptor(loggingInterceptor)
    }

    /**
     * Has no scope annotation, so Dagger calls this on every injection and each consumer receives
     * its own StripeApiClient.
     */
    @Provides
    internal fun provideStripeApiClient(
        gatewayErrorHandler: RealGatewayErrorHandler,
        gson: Gson
    ): StripeApiClient {
        return StripeApiClient(gatewayErrorHandler, gson)
    }

    /**
     * Also unscoped and without dependencies, so each injection site gets a new ISpotApiClient.
     */
    @Provides
    internal fun provideISpotApiClient(): ISpotApiClient {
        return ISpotApiClient()
    }

    /**
     * Scoped, so every consumer of the middleware provider shares one instance for AppState and
     * Any actions.
     */
    @Provides
    @ApplicationScope
    internal fun provideAfterMarketMiddlewareProvider():
            AfterMarketMiddlewareProvider<AppState, Any> = AfterMarketMiddlewareProvider()

    /**
     * This is the root client from which every qualified builder is derived. Its settings
     * therefore apply to all gateways unless a builder overrides them.
     */
    @Provides
    @ApplicationScope
    internal fun provideOkHttpClient(context: Context): OkHttpClient {
        // DecimalByteUnit uses powers of ten, so 50 megabytes equals 50 × 1,000,000 = 50,000,000
        // bytes, stored under cacheDir/http. Android may clear cacheDir when storage runs low.
        val cache = okhttp3.Cache(File(context.cacheDir, "http"), DecimalByteUnit.MEGABYTES.toBytes(50L))
        // The connect and read timeouts are 20 seconds each, and the write timeout is 30 seconds.
        return OkHttpClient
            .Builder()
            .cache(cache)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Dagger matches providers and injection sites by the qualifier's annotation type. Each
     * qualifier in this group keeps an otherwise identical OkHttpClient.Builder binding apart.
     * Runtime retention also keeps the annotation available to reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OfficeHomeGatewayClient

    /**
     * The only qualifier here that binds both a builder and a built client. An injection site must
     * repeat it on the parameter to receive those instead of the unqualified base client.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MobileApiClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SPProfileGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SPProfileVisitorGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MessageCenterGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PlatformGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LeadGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BmtGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ShowcaseGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReviewGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class JobGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SPGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ServiceProviderManagementGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OfferGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class NotificationGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MemberManagementGatewayClient

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AnalyticsGatewayClient

    /**
     * Holds the preferences file name shared by the main preferences provider.
     */
    companion object {
        /**
         * Read by provideSharedPreferences. Renaming it points the app at a new, empty file, and
         * values stored under the old name are no longer read.
         */
        val SHARED_PREFS_NAME = "servicetown_user_prefs"
    }
}
