/*
 * Builds the app's networking graph for Hilt at singleton scope: two OkHttp clients, one shared
 * kotlinx Json, several Retrofit instances each bound to a @Named qualifier, and one proxy per API
 * interface. Each service provider takes the Retrofit named on its parameter and calls create, so
 * that qualifier alone decides the service's host, client and call adapters. The legacy Retrofit
 * and the three services that build their own Retrofit use the legacy client, while the AL,
 * Insights, Google reviews and connected-numbers Retrofits get the unqualified client. Every base
 * URL is computed once, when its singleton is first built, from EnvironmentManager or the stored
 * AL environment.
 */
package com.norrino.pros.di.network

import androidx.datastore.core.DataStore
import com.belnomex.datastore.AlEnvironment
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.deeplink.shorturl.ShortUrlService
import com.norrino.pros.deeplink.tracking.TrackingUrlService
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsApi
import com.norrino.pros.insights.network.ResponseTimeService
import com.norrino.pros.leads.manager.CustomerCommService
import com.norrino.pros.leads.manager.LeadService
import com.norrino.pros.messaging.automatedmessages.AutomatedMessageRetrofitService
import com.norrino.pros.messaging.v2.data.api.ConversationApi
import com.norrino.pros.migration.MigrationApi
import com.norrino.pros.network.authenticator.AlAuthenticator
import com.norrino.pros.network.inteceptors.AlAuthInterceptor
import com.norrino.pros.network.inteceptors.AppHeadersInterceptor
import com.norrino.pros.network.inteceptors.RequestParamsInterceptor
import com.norrino.pros.network.AuthService
import com.norrino.pros.onboarding.webservice.OnboardingWebService
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterService
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadDetailsApi
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadApi
import com.norrino.pros.profile.webservice.ProfileApi
import com.norrino.pros.profile.webservice.PhotoAlbumApi
import com.norrino.pros.ratingsandreviews.v3.data.RatingsApi
import com.norrino.pros.ratingsandreviews.webservice.ReviewService
import com.norrino.pros.representative.webservice.RepresentativeInfoService
import com.norrino.pros.sessionlogger.webservice.SessionDetailApi
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountApi
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.LeadFlowWebService
import com.norrino.pros.settings.statementsandbilling.v2.BillingStatementApi
import com.norrino.pros.settings.team.webservice.AccountPermissionApi
import com.norrino.pros.spinfomanager.SubscriptionPackageApi
import com.norrino.pros.spinfomanager.SpInfoApi
import com.norrino.pros.tasksandgeos.webservice.ProAccountService
import com.norrino.pros.userpermissions.UserPermissionService
import com.norrino.pros.utilities.TestSettingsRepository
import com.norrino.pros.webservice.HeaderInterceptor
import com.norrino.pros.webservice.AuthParametersInterceptorOkHttp3
import com.norrino.pros.webservice.appversion.AppVersionWebService
import com.norrino.pros.webservice.bff.UnreadCountApi
import com.norrino.pros.webservice.NotificationService
import com.norrino.pros.webservice.CreditRequestApi
import com.norrino.pros.webservice.ReviewImportApi
import com.norrino.pros.instantconnect.webservice.InstantConnectService
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersApi
import com.norrino.sharedcomponents.util.serialization.BigDecimalSerializer
import com.norrino.sharedcomponents.util.serialization.DateSerializer
import com.norrino.sharedcomponents.util.serialization.DateTimeSerializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
@Instrumented
class NetworkModule {
    companion object {
        private const val LEGACY_HTTP_CLIENT = "LEGACY_HTTP_CLIENT"
        const val LEGACY_RETROFIT = "LEGACY_RETROFIT"
        private const val AL_ENVIRONMENT = "Al_Environment"
        private const val GOOGLE_REVIEWS = "Google_Reviews"
        private const val CONNECTED_NUMBERS = "Connected_numbers"
        private const val INSIGHTS = "Insights"
    }

    /**
     * AuthService goes through the AL-environment Retrofit, so it targets the stored AL
     * environment's baseUrl and its calls pass through the unqualified client's interceptors, not
     * the legacy client's.
     */
    @Provides
    @Singleton
    fun provideNetworkService(
        @Named(AL_ENVIRONMENT) retrofit: Retrofit
    ): AuthService = retrofit.create(AuthService::class.java)

    /**
     * Like most providers below, this is a single create call on the legacy Retrofit. The proxy
     * targets EnvironmentManager's Main host, inherits the legacy client's timeouts and
     * interceptors, and may return RxJava 2 types because only that Retrofit has the RxJava 2 call
     * adapter.
     */
    @Provides
    @Singleton
    fun provideWebserviceDataApi(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): CreditRequestApi = retrofit.create(CreditRequestApi::class.java)

    @Provides
    @Singleton
    fun provideLeadsManagerService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): LeadService = retrofit.create(LeadService::class.java)

    @Provides
    @Singleton
    fun provideLeadsService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): CustomerCommService = retrofit.create(CustomerCommService::class.java)

    @Provides
    @Singleton
    fun provideSpInfoService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): SpInfoApi = retrofit.create(SpInfoApi::class.java)

    @Provides
    @Singleton
    fun provideMigrationService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): MigrationApi = retrofit.create(MigrationApi::class.java)

    @Provides
    @Singleton
    fun provideRatingsReviewsService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): ReviewService = retrofit.create(ReviewService::class.java)

    /**
     * The Google-reviews Retrofit picks a review-import host per environment, so this API can
     * point somewhere different from the legacy services even in the same build.
     */
    @Provides
    @Singleton
    fun provideGoogleReviewsService(
        @Named(GOOGLE_REVIEWS) retrofit: Retrofit
    ): ReviewImportApi = retrofit.create(ReviewImportApi::class.java)

    /**
     * The binding type is AutomatedMessageApi but the proxy is built from
     * AutomatedMessageRetrofitService, so the assignment compiles only while that interface is a
     * subtype of AutomatedMessageApi. Consumers injecting AutomatedMessageApi get this
     * Retrofit-backed proxy.
     */
    @Provides
    @Singleton
    fun provideAutomatedMessagesService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): AutomatedMessageApi = retrofit.create(AutomatedMessageRetrofitService::class.java)

    @Provides
    @Singleton
    fun provideOnboardingService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): OnboardingWebService = retrofit.create(OnboardingWebService::class.java)

    @Provides
    @Singleton
    fun provideLeadFlowService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): LeadFlowWebService = retrofit.create(LeadFlowWebService::class.java)

    @Provides
    @Singleton
    fun provideSessionLoggerService(@Named(LEGACY_RETROFIT) retrofit: Retrofit): SessionDetailApi {
        return retrofit.create(SessionDetailApi::class.java)
    }

    /**
     * Builds a private Retrofit instead of using a named one, because this service needs its own
     * host while still reusing the legacy client and the shared Json.
     */
    @Provides
    @Singleton
    fun provideConversationService(
        @Named(LEGACY_HTTP_CLIENT) httpClient: OkHttpClient,
        environmentManager: EnvironmentManager,
        json: Json
    ): ConversationApi {
        // The host is resolved once, because this provider is a singleton: switching environments
        // later does not move this client until the process restarts. Any environment other than
        // Prod, DevBravo, DevVictor or a custom host falls through to staging.
        val baseUrl = when (environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main)) {
            EnvironmentManager.Environment.Prod -> "https://api.company.example"
            // With Custom, the URL equals the legacy Retrofit's, since both call
            // buildBaseUrl(Main); DevBravo and DevVictor map to the same dev host.
            EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> "https://conversation-service.dev.platform.example"
            is EnvironmentManager.Environment.Custom -> environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)
            else -> "https://conversation-service.staging.platform.example"
        }
        // Retrofit tries converter factories in the order added, so String and primitive bodies
        // are handled as plain text by the scalars converter and everything else falls through to
        // JSON. No call adapter is added, so ConversationApi cannot return RxJava types.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(
                "application/json".toMediaType()))
            .baseUrl(baseUrl)
            .client(httpClient)
            .build()
        return retrofit.create(ConversationApi::class.java)
    }

    /**
     * Provides PhotoAlbumApi from the AL Retrofit; ProfileApi comes from the legacy Retrofit in
     * the next provider.
     */
    @Provides
    @Singleton
    fun provideProfileService(
        @Named(AL_ENVIRONMENT) retrofit: Retrofit
    ): PhotoAlbumApi = retrofit.create(PhotoAlbumApi::class.java)

    @Provides
    @Singleton
    fun provideLegacyProfileService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun provideTasksAndGeosService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): ProAccountService = retrofit.create(ProAccountService::class.java)

    @Provides
    @Singleton
    fun provideAccountPermissionService(
        @Named(AL_ENVIRONMENT) retrofit: Retrofit
    ): AccountPermissionApi = retrofit.create(AccountPermissionApi::class.java)

    @Provides
    @Singleton
    fun provideUserPermissionsService(
        @Named(AL_ENVIRONMENT) retrofit: Retrofit
    ): UserPermissionService = retrofit.create(UserPermissionService::class.java)

    /**
     * Same construction as the conversation service: legacy client, scalars before JSON, no RxJava
     * adapter. Only the host mapping differs.
     */
    @Provides
    @Singleton
    fun provideRatingsReviewsV3Service(
        environmentManager: EnvironmentManager,
        json: Json,
        @Named(LEGACY_HTTP_CLIENT) httpClient: OkHttpClient
    ): RatingsApi {
        val baseUrl = when (environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main)) {
            EnvironmentManager.Environment.Prod -> "https://api.company.example"
            // These dev and staging URLs end in "/" while Prod does not. A host-only URL parses to
            // the root path either way, so both forms give the same base for relative endpoint
            // paths.
            EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> "https://rating-review.dev.platform.example/"
            is EnvironmentManager.Environment.Custom -> environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)
            else -> "https://rating-review.staging.platform.example/"
        }
        val retrofit = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(
                "application/json".toMediaType()))
            .baseUrl(baseUrl)
            .client(httpClient)
            .build()
        return retrofit.create(RatingsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideShortUrlService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): ShortUrlService = retrofit.create(ShortUrlService::class.java)

    @Provides
    @Singleton
    fun provideDeepLinkTrackingService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): TrackingUrlService = retrofit.create(TrackingUrlService::class.java)

    @Provides
    @Singleton
    fun provideAppVersionService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): AppVersionWebService = retrofit.create(AppVersionWebService::class.java)

    @Provides
    @Singleton
    fun provideStatementsService(
        @Named(AL_ENVIRONMENT) retrofit: Retrofit
    ): BillingStatementApi = retrofit.create(BillingStatementApi::class.java)

    @Provides
    @Singleton
    fun provideDeleteAccountService(
        @Named(LEGACY_RETROFIT) retrofit: Retrofit
    ): DeleteAccountApi = retrofit.create(DeleteAccountApi::class.java)

    /**
     * Uses the Insights Retrofit, which runs on the unqualified client rather than the legacy one.
     */
    @Provides
    @Singleton
    fun provideInsightsService(@Named(INSIGHTS) retrofit: Retrofit): ResponseTimeService = retrofit.create(ResponseTimeService::class.java)

    @Provides
    @Singleton
    fun provideOpportunityCenterService(@Named(LEGACY_RETROFIT) retrofit: Retrofit): OpportunityCenterService =
        retrofit.create(OpportunityCenterService::class.java)

    @Provides
    @Singleton
    fun provideOpportunityLeadsService(@Named(AL_ENVIRONMENT) retrofit: Retrofit): OpportunityLeadDetailsApi =
        retrofit.create(OpportunityLeadDetailsApi::class.java)

    /**
     * Both the OpportunityLeadDetailsApi above (AL host) and this OpportunityLeadApi (legacy host)
     * are singletons, so feature code may hold proxies to two different backends.
     */
    @Provides
    @Singleton
    fun provideOpportunityLeadsApi(@Named(LEGACY_RETROFIT) retrofit: Retrofit): OpportunityLeadApi =
        retrofit.create(OpportunityLeadApi::class.java)

    @Provides
    @Singleton
    fun provideWebserviceApi(@Named(LEGACY_RETROFIT) retrofit: Retrofit): NotificationService {
        return retrofit.create(NotificationService::class.java)
    }

    /**
     * Third self-built Retrofit, for the unread-count backend. Custom again resolves to
     * buildBaseUrl(Main), the same host as the legacy Retrofit.
     */
    @Provides
    @Singleton
    fun provideBffService(
        environmentManager: EnvironmentManager,
        json: Json,
        @Named(LEGACY_HTTP_CLIENT) httpClient: OkHttpClient
    ): UnreadCountApi {
        val baseUrl = when (environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main)) {
            EnvironmentManager.Environment.Prod -> "https://api.company.example"
            EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> "https://consumer-app-bff.dev.platform.example"
            is EnvironmentManager.Environment.Custom -> environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)
            else -> "https://consumer-app-bff.staging.platform.example"
        }
        // Converter order matches the other self-built Retrofits; if it were reversed, the JSON
        // converter would claim String bodies and expect quoted JSON.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(
                "application/json".toMediaType()))
            .baseUrl(baseUrl)
            .client(httpClient)
            .build()
        return retrofit.create(UnreadCountApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRepresentativeService(@Named(LEGACY_RETROFIT) retrofit: Retrofit): RepresentativeInfoService {
        return retrofit.create(RepresentativeInfoService::class.java)
    }

    /**
     * The connected-numbers Retrofit is shared by nothing else, so changes to its host mapping
     * affect only this API.
     */
    @Provides
    @Singleton
    fun provideConnectedNumbersService(@Named(CONNECTED_NUMBERS) retrofit: Retrofit): ConnectedNumbersApi {
        return retrofit.create(ConnectedNumbersApi::class.java)
    }

    @Provides
    @Singleton
    fun provideZipsRepositoryService(@Named(LEGACY_RETROFIT) retrofit: Retrofit): RecommendedZipsApi {
        return retrofit.create(RecommendedZipsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideInstantConnectService(@Named(LEGACY_RETROFIT) retrofit: Retrofit): InstantConnectService =
        retrofit.create(InstantConnectService::class.java)

    /**
     * SubscriptionPackageApi uses the AL host, while SpInfoApi from provideSpInfoService uses the
     * legacy host.
     */
    @Provides
    @Singleton
    fun provideSpInfoManagerService(@Named(AL_ENVIRONMENT) retrofit: Retrofit): SubscriptionPackageApi {
        return retrofit.create(SubscriptionPackageApi::class.java)
    }

    /**
     * One Json instance is injected into every Retrofit and service builder here, so changing
     * these flags changes decoding for every API at once.
     */
    @Provides
    @Singleton
    fun provideJsonSerializer(): Json {
        return Json {
            // Fields the server sends that a model does not declare are skipped instead of raising
            // a SerializationException.
            ignoreUnknownKeys = true
            // A JSON null for a non-nullable property that has a default, or an unknown enum
            // value, falls back to the property's default instead of failing the whole response.
            coerceInputValues = true
            // These contextual serializers are used only for properties resolved contextually,
            // such as those marked @Contextual; a Date field without that still needs its own
            // serializer.
            serializersModule = SerializersModule {
                contextual(Date::class, DateSerializer)
                contextual(DateTime::class, DateTimeSerializer)
                contextual(BigDecimal::class, BigDecimalSerializer)
            }
        }
    }

    @Provides
    @Named(LEGACY_HTTP_CLIENT)
    @Singleton
    fun provideAuthOkHttpClient(
        alAuthenticator: AlAuthenticator,
        alAuthInterceptor: AlAuthInterceptor,
        authParametersInterceptorOkHttp3: AuthParametersInterceptorOkHttp3,
        haParamsInterceptor: RequestParamsInterceptor,
        testSettings: TestSettingsRepository,
        json: Json
    ): OkHttpClient = OkHttpClient.Builder().apply {
        // A response that stalls for more than 30 s while reading, or a connect slower than 15 s,
        // fails the call with a timeout exception.
        readTimeout(30, TimeUnit.SECONDS)
        connectTimeout(15, TimeUnit.SECONDS)
        // OkHttp calls the authenticator when a response comes back 401; it returns either a retry
        // request with new credentials or null to give up and pass the 401 on.
        authenticator(alAuthenticator)
        // Application interceptors run in the order added: this one sees the request first, the
        // auth-parameters interceptor second, and alAuthInterceptor last, so alAuthInterceptor
        // sees whatever the first two changed. Responses pass back in reverse order.
        addInterceptor(haParamsInterceptor)
        addInterceptor(authParametersInterceptorOkHttp3)
        addInterceptor(alAuthInterceptor)
    }.build()

    @Provides
    @Singleton
    fun provideAuthenticatedOkHttpClient(
        alAuthenticator: AlAuthenticator,
        alAuthInterceptor: AlAuthInterceptor,
        alInterceptor: AppHeadersInterceptor,
        headerInterceptor: HeaderInterceptor,
        testSettings: TestSettingsRepository,
        json: Json
    ): OkHttpClient = OkHttpClient.Builder().apply {
        // Here alAuthInterceptor runs first, before the app-header and header interceptors, which
        // is the reverse of its position in the legacy client.
        addInterceptor(alAuthInterceptor)
        addInterceptor(alInterceptor)
        addInterceptor(headerInterceptor)
        authenticator(alAuthenticator)
    }.build()


    /**
     * runBlocking blocks whichever thread first resolves this binding until the DataStore emits
     * its first value. A read error there propagates out of the provider and fails the injection.
     */
    @Singleton
    @Provides
    @Named(AL_ENVIRONMENT)
    fun provideAlRetrofit(
        okHttpClient: OkHttpClient,
        json: Json,
        datastore: DataStore<AlEnvironment>
    ): Retrofit =
        Retrofit.Builder().apply {
            client(okHttpClient)
            // The base URL is the stored AL environment's, read once (this provider is a singleton).
            // Every service created from it talks to this one host.
            baseUrl(runBlocking { datastore.data.first() }.baseUrl)
            // There is no scalars converter here, so every body, String included, goes through the
            // JSON converter. There is no RxJava adapter either, so AL services cannot return
            // RxJava 2 types.
            addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        }.build()

    @Singleton
    @Provides
    @Named(LEGACY_RETROFIT)
    fun provideLegacyRetrofit(
        environmentManager: EnvironmentManager,
        json: Json,
        @Named(LEGACY_HTTP_CLIENT) httpClient: OkHttpClient
    ): Retrofit {
        // Unlike the other Retrofits, this one does no environment switch: the host is whatever
        // buildBaseUrl(Main) returns. Retrofit rejects a base URL whose path does not end in "/",
        // so that result must satisfy the rule or this provider throws.
        val legacyBaseUrl = environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)

        return Retrofit.Builder().apply {
            client(httpClient)
            baseUrl(legacyBaseUrl)
            addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            // Calls made through RxJava2CallAdapterFactory.create() run synchronously on the
            // subscribing thread, so the caller's subscribeOn decides where the network work
            // happens.
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()
    }

    /**
     * The Insights Retrofit is built on the unqualified client, so its requests carry the app
     * headers and are not subject to the legacy client's 30 s/15 s timeouts.
     */
    @Singleton
    @Provides
    @Named(INSIGHTS)
    fun provideInsightsRetrofit(
        okHttpClient: OkHttpClient,
        json: Json,
        environmentManager: EnvironmentManager
    ): Retrofit {
        val baseUrl = when (environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main)) {
            // DevBravo and DevVictor share one host, Prod uses the shared API host, a custom setting
            // its Main host, and everything else uses the fallback.
            EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> "https://final-changes-for-code-completion.dev.platform.example"
            EnvironmentManager.Environment.Prod -> "https://api.company.example"
            is EnvironmentManager.Environment.Custom -> environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)
            else -> "https://qa3-api.legacy.example"
        }
        // Scalars is added before JSON for the same reason as in the service builders; there is no
        // call adapter, so ResponseTimeService is limited to Retrofit's built-in return types.
        return Retrofit.Builder().apply {
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            baseUrl(baseUrl)
            client(okHttpClient)
        }.build()
    }

    @Singleton
    @Provides
    @Named(GOOGLE_REVIEWS)
    fun provideGoogleReviewsRetrofit(
        okHttpClient: OkHttpClient,
        json: Json,
        environmentManager: EnvironmentManager
    ): Retrofit {
        // Example trace: DevBravo or DevVictor give the dev review-import host, Prod the shared
        // API host, Custom the buildBaseUrl(Main) result, and any other environment the staging
        // review-import host.
        val baseUrl = when (environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main)) {
            EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> "https://review-import.dev.platform.example"
            EnvironmentManager.Environment.Prod -> "https://api.company.example"
            is EnvironmentManager.Environment.Custom -> environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)
            else -> "https://review-import.staging.platform.example"
        }

        // Built the same way as the Insights Retrofit, on the unqualified client, so
        // ReviewImportApi gets the app-header interceptors rather than the legacy client's
        // parameter interceptors.
        return Retrofit.Builder().apply {
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            baseUrl(baseUrl)
            client(okHttpClient)
        }.build()
    }

    @Singleton
    @Provides
    @Named(CONNECTED_NUMBERS)
    fun provideConnectedNumbersRetrofit(
        okHttpClient: OkHttpClient,
        json: Json,
        environmentManager: EnvironmentManager
    ): Retrofit {
        // The host mapping follows the same four cases as the other environment switches, with
        // call-tracker hosts for dev and the fallback.
        val baseUrl = when (environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main)) {
            EnvironmentManager.Environment.DevBravo, EnvironmentManager.Environment.DevVictor -> "https://all-call-tracker.dev.platform.example"
            EnvironmentManager.Environment.Prod -> "https://api.company.example"
            is EnvironmentManager.Environment.Custom -> environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main)
            else -> "https://all-call-tracker.staging.platform.example"
        }

        // This is the last named Retrofit. It has the same converter order and client as Insights
        // and Google reviews, and only ConnectedNumbersApi is created from it.
        return Retrofit.Builder().apply {
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            baseUrl(baseUrl)
            client(okHttpClient)
        }.build()
    }
}
