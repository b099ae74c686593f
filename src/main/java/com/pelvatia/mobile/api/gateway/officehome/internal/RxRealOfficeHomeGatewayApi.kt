/*
 * Adapts a coroutine-based office-home gateway client to an Rx-style interface. The class builds
 * one RealOfficeHomeGatewayApi from its constructor arguments and forwards every override to it.
 * Calls that return data are wrapped with apiResultToRxSingle, and calls that only succeed or fail
 * are wrapped with apiResultToRxCompletable. Two inner classes do the same for the v1 and v4
 * endpoint groups, reaching through the same outer coroutineApi, so all versions share that one
 * instance.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayInterceptor
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.v1.RxOfficeHomeGatewayApiV1
import com.pelvatia.mobile.api.gateway.officehome.v4.RxOfficeHomeGatewayApiV4
import com.pelvatia.mobile.api.gateway.officehome.vo.ActivityType
import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryOptIn
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderProperty
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import org.threeten.bp.ZonedDateTime

/**
 * Every constructor argument is handed unchanged to RealOfficeHomeGatewayApi, including a null
 * authenticator. When gsonBuilder is omitted, a new default GsonBuilder is created for each
 * instance.
 */
class RxRealOfficeHomeGatewayApi(
    gatewayBaseUrl: String,
    interceptor: OfficeHomeGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxOfficeHomeGatewayApi {

    /**
     * Built once when the object is constructed, and shared by the top-level methods and both
     * inner version classes. Its internal visibility lets other code in this module reach the
     * coroutine client directly. The anonymous GatewayErrorHandler overrides nothing, so only the
     * defaults declared by that interface apply.
     */
    internal val coroutineApi = RealOfficeHomeGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * Both version objects are created once per outer instance. Because they are inner classes,
     * each holds a reference back to this object's coroutineApi. v4 is typed as the interface, so
     * callers see only RxOfficeHomeGatewayApiV4 members, while v1 keeps its inferred inner-class
     * type.
     */
    override val v1 = OfficeHomeGatewayApiV1()
    override val v4: RxOfficeHomeGatewayApiV4 = OfficeHomeGatewayApiV4()

    /**
     * Each method body only wraps a call in a lambda. The actual work and its result or error come
     * from the matching coroutineApi method, and the wrapper converts them.
     */
    override fun advertiseWithUs(userId: Long, cid: String) =
        apiResultToRxSingle { coroutineApi.advertiseWithUs(userId, cid) }

    override fun getServiceProviderInformation(spIds: List<Long>) =
        apiResultToRxSingle { coroutineApi.getServiceProviderInformation(spIds) }

    /**
     * This overload passes an explicit authToken through to the coroutine client and otherwise
     * behaves like the one above.
     */
    override fun getServiceProviderInformation(spIds: List<Long>, authToken: String) =
        apiResultToRxSingle { coroutineApi.getServiceProviderInformation(spIds, authToken) }

    /**
     * Nullable paging, sort and filter arguments are forwarded as given, including nulls. Any
     * defaulting happens in coroutineApi.
     */
    override fun getUserServiceProviders(
        limit: Int?,
        offset: Long?,
        sortBy: String?,
        filterBy: String?
    ) = apiResultToRxSingle { coroutineApi.getUserServiceProviders(limit, offset, sortBy, filterBy) }

    /**
     * The token-taking overload keeps the same argument order as the coroutine method, with
     * authToken first.
     */
    override fun getUserServiceProviders(
        authToken: String,
        limit: Int?,
        offset: Long?,
        sortBy: String?,
        filterBy: String?
    ) = apiResultToRxSingle {
        coroutineApi.getUserServiceProviders(
            authToken, limit,
            offset, sortBy, filterBy
        )
    }

    override fun getServiceProviderActivityUnreadCounts(
        activityTypes: List<ActivityType>,
        spIds: List<Long>
    ) = apiResultToRxSingle { coroutineApi.getServiceProviderActivityUnreadCounts(activityTypes, spIds) }

    override fun getAccountOwner(serviceProviderId:Long) =
        apiResultToRxSingle { coroutineApi.getAccountOwner(serviceProviderId) }

    /**
     * The Completable wrapper is used for calls whose caller needs only an outcome. This also
     * applies to markReviewsRead, setServiceAreas, createAnonymousSalesforceLead,
     * setServiceProviderProperties and v1 archiveProjectShowcase.
     */
    override fun optInToCategories(serviceProviderId: Long, categories: List<CategoryOptIn>) =
        apiResultToRxCompletable { coroutineApi.optInToCategories(serviceProviderId, categories) }

    override fun getUnreadReviewCount() = apiResultToRxSingle { coroutineApi.getUnreadReviewCount() }

    override fun markReviewsRead(lastReadReviewId: Long) =
        apiResultToRxCompletable { coroutineApi.markReviewsRead(lastReadReviewId) }

    override fun getServiceProviderMetrics(serviceProviderId: Long) =
        apiResultToRxSingle { coroutineApi.getServiceProviderMetrics(serviceProviderId) }

    override fun getAdvertisingPostalCodes(serviceProviderId: Long) =
        apiResultToRxSingle { coroutineApi.getAdvertisingPostalCodes(serviceProviderId) }

    override fun getServiceAreas(serviceProviderId: Long) = apiResultToRxSingle {
        coroutineApi.getServiceAreas(serviceProviderId)
    }

    override fun setServiceAreas(serviceProviderId: Long, postalCodes: List<String>) =
        apiResultToRxCompletable { coroutineApi.setServiceAreas(serviceProviderId, postalCodes) }

    override fun getPostalCodesByCityId(cityId: Long) = apiResultToRxSingle {
        coroutineApi.getPostalCodesByCityId(cityId)
    }

    override fun getCitySuggestions(query: String, limit: Int?, state: String?) =
        apiResultToRxSingle { coroutineApi.getCitySuggestions(query, limit, state) }

    override fun getCurrentUser() = apiResultToRxSingle { coroutineApi.getCurrentUser() }

    /**
     * The start and end times are passed through unchanged. No range check or time-zone conversion
     * happens at this layer.
     */
    override fun getContactTypeMetricsByServiceProvider(
        serviceProviderId: Long,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ) = apiResultToRxSingle {
        coroutineApi.getContactTypeMetricsByServiceProvider(serviceProviderId, startTime, endTime)
    }

    override fun getContactCategoryGroupMetricsByServiceProvider(
        serviceProviderId: Long,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ) = apiResultToRxSingle {
        coroutineApi.getContactCategoryGroupMetricsByServiceProvider(
            serviceProviderId,
            startTime,
            endTime
        )
    }

    /**
     * Of these parameters, only cid is nullable, and null is forwarded to the coroutine client as
     * is.
     */
    override fun createAnonymousSalesforceLead(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        businessName: String,
        postalCode: String,
        primaryServiceCategoryId: Int,
        refSource: String,
        cid: String?
    ) = apiResultToRxCompletable {
        coroutineApi.createAnonymousSalesforceLead(
            firstName,
            lastName,
            phoneNumber,
            businessName,
            postalCode,
            primaryServiceCategoryId,
            refSource,
            cid
        )
    }

    override fun setServiceProviderProperties(
        serviceProviderId: Long,
        properties: List<ServiceProviderProperty>
    ) = apiResultToRxCompletable {
        coroutineApi.setServiceProviderProperties(serviceProviderId, properties)
    }

    /**
     * Forwards to coroutineApi.v4 rather than the top-level methods with the same names. Calling
     * the outer getServiceProviderInformation instead would reach a different endpoint version.
     */
    inner class OfficeHomeGatewayApiV4 : RxOfficeHomeGatewayApiV4 {
        override fun getServiceProviderInformation(spIds: List<Long>) =
                apiResultToRxSingle { coroutineApi.v4.getServiceProviderInformation(spIds) }

        override fun getServiceProviderInformation(spIds: List<Long>, authToken: String) =
                apiResultToRxSingle { coroutineApi.v4.getServiceProviderInformation(spIds, authToken) }
    }

    /**
     * Forwards to coroutineApi.v1. archiveProjectShowcase is Completable, while the other three
     * return data through Single wrappers.
     */
    inner class OfficeHomeGatewayApiV1 : RxOfficeHomeGatewayApiV1 {
        override fun archiveProjectShowcase(serviceProviderId: Long, showcaseId: Long) =
                apiResultToRxCompletable { coroutineApi.v1.archiveProjectShowcase(serviceProviderId, showcaseId) }

        override fun uploadSpCompanyLogo(fileName: String, serviceProviderId: Long) =
                apiResultToRxSingle { coroutineApi.v1.uploadSpCompanyLogo(fileName, serviceProviderId) }

        override fun getNewActivities(spIds: List<Long>) =
                apiResultToRxSingle { coroutineApi.v1.getNewActivities(spIds) }

        override fun getProjectShowcases(serviceProviderId: Long, limit: Long?, offset: Long?, statuses: List<String>) =
                apiResultToRxSingle { coroutineApi.v1.getProjectShowcases(serviceProviderId, limit, offset, statuses) }

    }
}
