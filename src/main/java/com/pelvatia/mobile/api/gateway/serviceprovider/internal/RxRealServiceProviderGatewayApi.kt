/*
 * Builds one RealServiceProviderGatewayApi from the constructor arguments and routes every
 * RxServiceProviderGatewayApi call to it. Each override runs one suspend call inside
 * apiResultToRxSingle or apiResultToRxCompletable, so the Rx type it answers is chosen by that
 * wrapper and not by the coroutine call. Arguments are forwarded unchanged and in the order they
 * arrive, with no checks of their own; any validation or error mapping happens in the coroutine
 * API and its error handler.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.internal

import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayInterceptor
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CategoryAssociation
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Rx facade that delegates to [RealServiceProviderGatewayApi] and exposes results as Single or
 * Completable.
 */
class RxRealServiceProviderGatewayApi(
    gatewayBaseUrl: String,
    interceptor: ServiceProviderGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxServiceProviderGatewayApi {

    /**
     * Public, so code outside this class can use the coroutine API directly; its error handler is
     * an object that overrides none of GatewayErrorHandler's members.
     */
    val coroutineApi: RealServiceProviderGatewayApi = RealServiceProviderGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * The nine arguments go through in order; only name is non-null, and includeClaimedStatus is
     * passed as given.
     */
    override fun searchServiceProviders(
        name: String, phone: String?, email: String?, addressFirst: String?, city: String?,
        region: String?, country: String?, postalCode: String?, includeClaimedStatus: Boolean
    ) = apiResultToRxSingle {
        coroutineApi.searchServiceProviders(name, phone, email, addressFirst, city, region, country, postalCode, includeClaimedStatus)
    }

    /**
     * Answers a Completable, so no body reaches the subscriber; referralSource is required while
     * hearAboutUs and campaignId may be null.
     */
    override fun claimServiceProvider(serviceProviderId: Long, hearAboutUs: String?, campaignId: String?, referralSource: String) =
        apiResultToRxCompletable { coroutineApi.claimServiceProvider(serviceProviderId, hearAboutUs, campaignId, referralSource) }

    /**
     * Answers a Single of the contact preferences of the given user.
     */
    override fun getAssociateContactPreferences(userId: Long) =
        apiResultToRxSingle { coroutineApi.getAssociateContactPreferences(userId) }

    /**
     * Passes the query text through unchanged.
     */
    override fun getCategoriesByQuery(query: String) = apiResultToRxSingle { coroutineApi.getCategoriesByQuery(query) }

    /**
     * Fourteen arguments are forwarded by position, many of them strings, so reordering either
     * list would silently swap values; website and referralSource may be null.
     */
    override fun createServiceProvider(
        name: String, categoryId: Long, addressFirstLine: String, city: String, region: Region,
        postalCode: String, firstName: String, lastName: String, email: String, phoneNumber: String,
        website: String?, source: String, referralSource: String?, claim: Boolean
    ) = apiResultToRxSingle {
        coroutineApi.createServiceProvider(
            name, categoryId, addressFirstLine, city, region, postalCode, firstName, lastName, email,
            phoneNumber, website, source, referralSource, claim
        )
    }

    /**
     * Seven arguments go through in order; password and passwordConfirm are both passed on with no
     * check here that they match.
     */
    override fun createUser(
        firstName: String, lastName: String, email: String, password: String, passwordConfirm: String,
        acceptAgreement: Boolean, enableContractPreferences: Boolean
    ) = apiResultToRxSingle {
        coroutineApi.createUser(firstName, lastName, email, password, passwordConfirm, acceptAgreement, enableContractPreferences)
    }

    /**
     * Sends the whole preference list for the user and answers a Single of the result.
     */
    override fun updateAssociateContactPreferences(userId: Long, preferences: List<ContactPreference>) =
        apiResultToRxSingle { coroutineApi.updateAssociateContactPreferences(userId, preferences) }

    /**
     * The whole list goes in one call, which answers a Single.
     */
    override fun createCategoryAssociation(categoryAssociations: List<CategoryAssociation>) =
        apiResultToRxSingle { coroutineApi.createCategoryAssociation(categoryAssociations) }

    /**
     * The association ids are Int while serviceProviderId is Long; answers a Completable with no
     * value.
     */
    override fun deleteCategoryAssociation(categoryAssociationIds: List<Int>, serviceProviderId: Long) =
        apiResultToRxCompletable { coroutineApi.deleteCategoryAssociation(categoryAssociationIds, serviceProviderId) }

    /**
     * Takes no arguments and answers a Single of the agreements.
     */
    override fun getAssociateAgreements() = apiResultToRxSingle { coroutineApi.getAssociateAgreements() }

    /**
     * Takes no arguments and answers a Completable, so no value reaches the subscriber.
     */
    override fun signAssociateAgreements() = apiResultToRxCompletable { coroutineApi.signAssociateAgreements() }
}
