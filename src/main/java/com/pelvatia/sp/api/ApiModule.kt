/*
 * Turns one shared HttpUrl into the app's gateway and mobile API clients. Each provider converts
 * the endpoint to a string and passes it, with a qualifier-selected OkHttp builder and the
 * gateway's interceptor and authenticator, to a library constructor. Most gateways get both an Rx
 * provider and a coroutine provider that read the same qualified builder. Every binding here is
 * application-scoped, so each client is built once per graph. The Rx office-home provider also
 * stores its client in GatewayAuthenticator, which happens when SPApp.onCreate injects
 * officeHomeGatewayApi.
 */
package com.pelvatia.sp.api

import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.internal.RxRealAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.job.RxJobGatewayApi
import com.pelvatia.mobile.api.gateway.job.internal.RxRealJobGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.internal.RxRealMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.internal.RealMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.internal.RxRealMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.internal.RealOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.internal.RxRealOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.review.ReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.internal.RealReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.internal.RxRealReviewGatewayApi
import com.pelvatia.mobile.api.gateway.showcase.ShowcaseGatewayApi
import com.pelvatia.mobile.api.gateway.showcase.internal.RealShowcaseGatewayApi
import com.pelvatia.mobile.api.gateway.offer.OfferGatewayApi
import com.pelvatia.mobile.api.gateway.offer.RxOfferGatewayApi
import com.pelvatia.mobile.api.gateway.offer.internal.RealOfferGatewayApi
import com.pelvatia.mobile.api.gateway.offer.internal.RxRealOfferGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.internal.RealServiceProviderManagementGatewayApi
import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.internal.RxRealNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.internal.RealPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.internal.RxRealPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.internal.RealServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.internal.RxRealServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.RxSpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal.RealSpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal.RxRealSpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.interceptor.ALInterceptor
import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.api.gateway.RealGatewayErrorHandler
import com.pelvatia.sp.api.gateway.officehome.OfficeHomeGatewayAuthenticator
import com.pelvatia.sp.api.gateway.officehome.RealOfficeHomeGatewayInterceptor
import com.pelvatia.sp.api.gateway.review.RealReviewGatewayInterceptor
import com.pelvatia.sp.api.gateway.review.ReviewGatewayAuthenticator
import com.pelvatia.sp.api.gateway.showcase.RealShowcaseGatewayInterceptor
import com.pelvatia.sp.api.gateway.showcase.ShowcaseGatewayAuthenticator
import com.pelvatia.sp.api.gateway.analytics.AnalyticsGatewayAuthenticator
import com.pelvatia.sp.api.gateway.analytics.RealAnalyticsGatewayInterceptor
import com.pelvatia.sp.api.gateway.job.JobGatewayAuthenticator
import com.pelvatia.sp.api.gateway.job.RealJobGatewayInterceptor
import com.pelvatia.sp.api.gateway.membermanagement.MemberManagementGatewayAuthenticator
import com.pelvatia.sp.api.gateway.membermanagement.RealMemberManagementGatewayInterceptor
import com.pelvatia.sp.api.gateway.messagecenter.MessageCenterGatewayAuthenticator
import com.pelvatia.sp.api.gateway.messagecenter.RealMessageCenterGatewayInterceptor
import com.pelvatia.sp.api.gateway.offers.OfferGatewayAuthenticator
import com.pelvatia.sp.api.gateway.offers.RealOfferGatewayInterceptor
import com.pelvatia.sp.api.gateway.serviceprovidermanagement.RealServiceProviderManagementGatewayInterceptor
import com.pelvatia.sp.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayAuthenticator
import com.pelvatia.sp.api.gateway.notification.NotificationGatewayAuthenticator
import com.pelvatia.sp.api.gateway.notification.RealNotificationGatewayInterceptor
import com.pelvatia.sp.api.gateway.platform.RealPlatformGatewayInterceptor
import com.pelvatia.sp.api.gateway.serviceprovider.RealServiceProviderGatewayInterceptor
import com.pelvatia.sp.api.gateway.serviceprovider.ServiceProviderGatewayAuthenticator
import com.pelvatia.sp.api.gateway.spprofilevisitor.RealSpProfileVisitorGatewayInterceptor
import com.pelvatia.sp.api.gateway.spprofilevisitor.SpProfileVisitorGatewayAuthenticator
import com.pelvatia.sp.api.mobile.RealALInterceptor
import com.pelvatia.mobile.api.SPApi
import com.pelvatia.mobile.api.auth.CredentialProvider
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.businessmanagement.internal.RealBmtGatewayApi
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.internal.RealLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.internal.RxRealLeadGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.RealServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.RxRealServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.internal.RealSPApi
import com.pelvatia.mobile.api.internal.TampaApis
import com.pelvatia.sp.api.gateway.bmt.BmtGatewayAuthenticator
import com.pelvatia.sp.api.gateway.bmt.RealBmtGatewayInterceptor
import com.pelvatia.sp.api.gateway.lead.LeadGatewayAuthenticator
import com.pelvatia.sp.api.gateway.lead.RealLeadGatewayInterceptor
import com.pelvatia.sp.api.gateway.serviceproviderprofile.RealServiceProviderProfileGatewayInterceptor
import com.pelvatia.sp.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayAuthenticator
import com.pelvatia.sp.api.mobile.MobileApiAuthenticator
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.data.DataModule
import com.pelvatia.sp.di.ApplicationScope
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SP app's API clients. Each gateway client is built on the endpoint that ReleaseApiModule
 * provides, with its own OkHttp builder (DataModule), interceptor and authenticator; the
 * coroutine variants also take the app's gateway error handler.
 *
 * The mobile (Tampa) API signs in with the session's stored credentials.
 */
@Module
class ApiModule {

    /** The web office's base URL (ReleaseApiModule). */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OfficeURL

    /**
     * Binds the library's ALInterceptor type to the app's RealALInterceptor. provideTampaApis asks
     * for ALInterceptor, so through this binding the mobile API receives the app's interceptor,
     * and the scope makes it one shared instance.
     */
    @ApplicationScope
    @Provides
    internal fun provideALInterceptor(alInterceptor: RealALInterceptor): ALInterceptor = alInterceptor

    @ApplicationScope
    @Provides
    internal fun provideAnalyticsGatewayApi(
        endpoint: HttpUrl,
        @DataModule.AnalyticsGatewayClient builder: OkHttpClient.Builder,
        authenticator: AnalyticsGatewayAuthenticator,
        interceptor: RealAnalyticsGatewayInterceptor
    ): RxAnalyticsGatewayApi = RxRealAnalyticsGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * Only an Rx notification client is bound in this module. Code that asks for a coroutine
     * notification gateway API finds no binding here.
     */
    @ApplicationScope
    @Provides
    internal fun provideNotificationGatewayApi(
        endpoint: HttpUrl,
        @DataModule.NotificationGatewayClient builder: OkHttpClient.Builder,
        authenticator: NotificationGatewayAuthenticator,
        interceptor: RealNotificationGatewayInterceptor
    ): RxNotificationGatewayApi = RxRealNotificationGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * Only an Rx job client is bound here. Its requests go out through the JobGatewayClient
     * builder with the job interceptor and the job authenticator.
     */
    @ApplicationScope
    @Provides
    internal fun provideJobGatewayApi(
        endpoint: HttpUrl,
        @DataModule.JobGatewayClient builder: OkHttpClient.Builder,
        authenticator: JobGatewayAuthenticator,
        interceptor: RealJobGatewayInterceptor
    ): RxJobGatewayApi = RxRealJobGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * Only an Rx member-management client is bound here. It is built from the
     * MemberManagementGatewayClient builder and that gateway's own interceptor and authenticator.
     */
    @ApplicationScope
    @Provides
    internal fun provideMemberManagementGatewayApi(
        endpoint: HttpUrl,
        @DataModule.MemberManagementGatewayClient builder: OkHttpClient.Builder,
        authenticator: MemberManagementGatewayAuthenticator,
        interceptor: RealMemberManagementGatewayInterceptor
    ): RxMemberManagementGatewayApi = RxRealMemberManagementGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * Sign-in goes through this client, so it has no authenticator of its own.
     */
    @ApplicationScope
    @Provides
    internal fun providePlatformGatewayApi(
        endpoint: HttpUrl,
        @DataModule.PlatformGatewayClient builder: OkHttpClient.Builder,
        interceptor: RealPlatformGatewayInterceptor
    ): RxPlatformGatewayApi = RxRealPlatformGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = null,
        clientBuilder = builder
    )

    /**
     * This is the coroutine twin of the platform client. Like the Rx one, it passes authenticator
     * = null and reads the same PlatformGatewayClient builder. The only difference is that it also
     * receives RealGatewayErrorHandler.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutinePlatformGatewayApi(
        endpoint: HttpUrl,
        @DataModule.PlatformGatewayClient builder: OkHttpClient.Builder,
        interceptor: RealPlatformGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): PlatformGatewayApi = RealPlatformGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = null,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx service-provider client. Its coroutine twin below takes the same
     * SPGatewayClient builder, authenticator type and interceptor type.
     */
    @ApplicationScope
    @Provides
    internal fun provideSPGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPGatewayClient builder: OkHttpClient.Builder,
        authenticator: ServiceProviderGatewayAuthenticator,
        interceptor: RealServiceProviderGatewayInterceptor
    ): RxServiceProviderGatewayApi = RxRealServiceProviderGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine service-provider client. Its errors go to RealGatewayErrorHandler,
     * which logs the code, target and message and always returns false. The handler itself adds no
     * retry.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineSPGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPGatewayClient builder: OkHttpClient.Builder,
        authenticator: ServiceProviderGatewayAuthenticator,
        interceptor: RealServiceProviderGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): ServiceProviderGatewayApi = RealServiceProviderGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx profile-visitor client. It is built from the SPProfileVisitorGatewayClient
     * builder, shared by qualifier with the coroutine provider that follows.
     */
    @ApplicationScope
    @Provides
    internal fun provideSPProfileVisitorGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPProfileVisitorGatewayClient builder: OkHttpClient.Builder,
        authenticator: SpProfileVisitorGatewayAuthenticator,
        interceptor: RealSpProfileVisitorGatewayInterceptor
    ): RxSpProfileVisitorGatewayApi = RxRealSpProfileVisitorGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine profile-visitor client. It is the same construction as the Rx one,
     * plus the app's error handler.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineSPProfileVisitorGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPProfileVisitorGatewayClient builder: OkHttpClient.Builder,
        authenticator: SpProfileVisitorGatewayAuthenticator,
        interceptor: RealSpProfileVisitorGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): SpProfileVisitorGatewayApi = RealSpProfileVisitorGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx message-center client. Its coroutine twin below reads the same
     * MessageCenterGatewayClient builder.
     */
    @ApplicationScope
    @Provides
    internal fun provideMessageCenterGatewayApi(
        endpoint: HttpUrl,
        @DataModule.MessageCenterGatewayClient builder: OkHttpClient.Builder,
        authenticator: MessageCenterGatewayAuthenticator,
        interceptor: RealMessageCenterGatewayInterceptor
    ): RxMessageCenterGatewayApi = RxRealMessageCenterGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine message-center client. Its arguments are the same as the Rx provider's
     * plus RealGatewayErrorHandler, so a change to either provider's interceptor or authenticator
     * should be made to both.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineMessageCenterGatewayApi(
        endpoint: HttpUrl,
        @DataModule.MessageCenterGatewayClient builder: OkHttpClient.Builder,
        authenticator: MessageCenterGatewayAuthenticator,
        interceptor: RealMessageCenterGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): MessageCenterGatewayApi = RealMessageCenterGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx offer client, built on the OfferGatewayClient builder with the offer
     * interceptor and authenticator.
     */
    @ApplicationScope
    @Provides
    internal fun provideOfferGatewayApi(
        endpoint: HttpUrl,
        @DataModule.OfferGatewayClient builder: OkHttpClient.Builder,
        authenticator: OfferGatewayAuthenticator,
        interceptor: RealOfferGatewayInterceptor
    ): RxOfferGatewayApi = RxRealOfferGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine offer client. Like the other coroutine variants, it differs from its
     * Rx twin only by receiving the gateway error handler.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineOfferGatewayApi(
        endpoint: HttpUrl,
        @DataModule.OfferGatewayClient builder: OkHttpClient.Builder,
        authenticator: OfferGatewayAuthenticator,
        interceptor: RealOfferGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): OfferGatewayApi = RealOfferGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * Its name has no Coroutine prefix, but this provider builds the error-handled client type. No
     * Rx service-provider-management client is bound in this module.
     */
    @ApplicationScope
    @Provides
    internal fun provideServiceProviderManagementGatewayApi(
        endpoint: HttpUrl,
        @DataModule.ServiceProviderManagementGatewayClient builder: OkHttpClient.Builder,
        authenticator: ServiceProviderManagementGatewayAuthenticator,
        interceptor: RealServiceProviderManagementGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): ServiceProviderManagementGatewayApi = RealServiceProviderManagementGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /** The session re-authenticator signs in again through this same office-home gateway. */
    @ApplicationScope
    @Provides
    internal fun provideOfficeHomeGatewayApi(
        endpoint: HttpUrl,
        @DataModule.OfficeHomeGatewayClient builder: OkHttpClient.Builder,
        authenticator: OfficeHomeGatewayAuthenticator,
        gatewayAuthenticator: GatewayAuthenticator,
        interceptor: RealOfficeHomeGatewayInterceptor
    ): RxOfficeHomeGatewayApi = RxRealOfficeHomeGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    ).also { gatewayAuthenticator.officeHomeGatewayApi = it }

    /**
     * Unlike the Rx office-home provider above, this one does not store its client in
     * GatewayAuthenticator. GatewayAuthenticator's officeHomeGatewayApi is set only from the Rx
     * client.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineOfficeHomeGatewayApi(
        endpoint: HttpUrl,
        @DataModule.OfficeHomeGatewayClient builder: OkHttpClient.Builder,
        authenticator: OfficeHomeGatewayAuthenticator,
        interceptor: RealOfficeHomeGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): OfficeHomeGatewayApi = RealOfficeHomeGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx review client, on the ReviewGatewayClient builder with the review interceptor
     * and authenticator.
     */
    @ApplicationScope
    @Provides
    internal fun provideReviewGatewayApi(
        endpoint: HttpUrl,
        @DataModule.ReviewGatewayClient builder: OkHttpClient.Builder,
        authenticator: ReviewGatewayAuthenticator,
        interceptor: RealReviewGatewayInterceptor
    ): RxReviewGatewayApi = RxRealReviewGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine review client. It has the same builder qualifier, interceptor and
     * authenticator as the Rx provider, plus the error handler.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineReviewGatewayApi(
        endpoint: HttpUrl,
        @DataModule.ReviewGatewayClient builder: OkHttpClient.Builder,
        authenticator: ReviewGatewayAuthenticator,
        interceptor: RealReviewGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): ReviewGatewayApi = RealReviewGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * The showcase client has no builder qualifier of its own and reads the SPProfileGatewayClient
     * builder. Whatever DataModule configures on that builder applies to both the showcase and
     * service-provider-profile clients. Only its interceptor and authenticator are
     * showcase-specific.
     */
    @ApplicationScope
    @Provides
    internal fun provideShowcaseGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPProfileGatewayClient builder: OkHttpClient.Builder,
        authenticator: ShowcaseGatewayAuthenticator,
        interceptor: RealShowcaseGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): ShowcaseGatewayApi = RealShowcaseGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx lead client, on the LeadGatewayClient builder with the lead interceptor and
     * authenticator.
     */
    @ApplicationScope
    @Provides
    internal fun provideLeadGatewayApi(
        endpoint: HttpUrl,
        @DataModule.LeadGatewayClient builder: OkHttpClient.Builder,
        authenticator: LeadGatewayAuthenticator,
        interceptor: RealLeadGatewayInterceptor
    ): RxLeadGatewayApi = RxRealLeadGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine lead client. It is the same construction as the Rx lead client plus
     * RealGatewayErrorHandler.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineLeadGatewayApi(
        endpoint: HttpUrl,
        @DataModule.LeadGatewayClient builder: OkHttpClient.Builder,
        authenticator: LeadGatewayAuthenticator,
        interceptor: RealLeadGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): LeadGatewayApi = RealLeadGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * The business-management gateway has only this coroutine client in this module; no Rx
     * provider is defined for it.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineBmtGatewayApi(
        endpoint: HttpUrl,
        @DataModule.BmtGatewayClient builder: OkHttpClient.Builder,
        authenticator: BmtGatewayAuthenticator,
        interceptor: RealBmtGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): BmtGatewayApi = RealBmtGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /**
     * This is the Rx service-provider-profile client. It reads the SPProfileGatewayClient builder,
     * which the showcase provider above also reads.
     */
    @ApplicationScope
    @Provides
    internal fun provideSPProfileGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPProfileGatewayClient builder: OkHttpClient.Builder,
        authenticator: ServiceProviderProfileGatewayAuthenticator,
        interceptor: RealServiceProviderProfileGatewayInterceptor
    ): RxServiceProviderProfileGatewayApi = RxRealServiceProviderProfileGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder
    )

    /**
     * This is the coroutine service-provider-profile client. It uses the same qualified builder,
     * authenticator and interceptor as the Rx provider, with the error handler added.
     */
    @ApplicationScope
    @Provides
    internal fun provideCoroutineSPProfileGatewayApi(
        endpoint: HttpUrl,
        @DataModule.SPProfileGatewayClient builder: OkHttpClient.Builder,
        authenticator: ServiceProviderProfileGatewayAuthenticator,
        interceptor: RealServiceProviderProfileGatewayInterceptor,
        gatewayErrorHandler: RealGatewayErrorHandler
    ): ServiceProviderProfileGatewayApi = RealServiceProviderProfileGatewayApi(
        gatewayBaseUrl = endpoint.toString(),
        interceptor = interceptor,
        authenticator = authenticator,
        clientBuilder = builder,
        gatewayErrorHandler = gatewayErrorHandler
    )

    /** Puts media to the upload urls the gateways hand out, on the mobile API's client. */
    @ApplicationScope
    @Provides
    internal fun provideExternalMediaApi(
        @DataModule.MobileApiClient builder: OkHttpClient.Builder
    ): ExternalMediaApi = RealExternalMediaApi.create(builder)

    /** The mobile API's clients and Retrofits; it signs in again with the session's credentials. */
    @ApplicationScope
    @Provides
    internal fun provideTampaApis(
        endpoint: HttpUrl,
        @DataModule.MobileApiClient builder: OkHttpClient.Builder,
        alInterceptor: ALInterceptor,
        sessionStore: SessionStore,
        mobileApiAuthenticator: MobileApiAuthenticator
    ): TampaApis = TampaApis(
        endpoint,
        builder,
        alInterceptor,
        object : CredentialProvider {
            // The anonymous provider holds the SessionStore, not a copied string. Each call reads
            // sessionStore.email again, so a sign-in after the stored session changes uses the
            // current email.
            override fun getUsername(): String = sessionStore.email

            // The password is likewise read from SessionStore on every call. A password stored
            // after the graph was built is still the one handed to the mobile API.
            override fun getPassword(): String = sessionStore.password
        },
        mobileApiAuthenticator
    )

    /**
     * RealSPApi wraps the single scoped TampaApis. SPApi therefore shares the same clients,
     * interceptor and credential provider as any other user of TampaApis in the graph.
     */
    @ApplicationScope
    @Provides
    internal fun provideSPApi(tampaApis: TampaApis): SPApi = RealSPApi(tampaApis)

    /** How the app's own Retrofit services (automated messages) read and write JSON. */
    @ApplicationScope
    @Provides
    internal fun provideRetrofitConverterFactory(): Converter.Factory = GsonConverterFactory.create()
}
