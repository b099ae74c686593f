/*
 * Declares Retrofit suspend endpoints for listing, adding and deleting a service provider's
 * registered phone numbers, and for checking call-tracking enrollment. The v1 calls use gateway
 * paths and default brand to "ADS"; the V2 calls use shorter paths, require an explicit brand, and
 * attach a RequestType tag to each request. Every call except the enrollment check returns a
 * Response wrapper, so callers inspect the status themselves.
 */
package com.norrino.sharedcomponents.connectednumbers

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.RequestType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

@Instrumented
interface ConnectedNumbersApi {
    /*
    ADS registered number
     */
    @GET("gateway/service-provider-management/v1/all-call-tracker/pro-registered-phone-number")
    suspend fun getConnectedPhoneNumbers(
        @Query("spId") serviceProviderId: Long,
        @Query("brand") brand: String = "ADS"
    ): Response<ConnectedNumbers>

    @POST("gateway/service-provider-management/v1/all-call-tracker/pro-registered-phone-number")
    suspend fun addConnectedPhoneNumber(@Body request: ConnectedNumber): Response<ConnectedNumber>

    /**
     * spId is a String here while the GET takes a Long, so callers convert the provider id before
     * deleting; a successful reply's body maps to Unit.
     */
    @DELETE("gateway/service-provider-management/v1/all-call-tracker/pro-registered-phone-number")
    suspend fun deleteConnectedNumber(
        @Query("phoneNumber") phoneNumber: String,
        @Query("spId") spId: String,
        @Query("brand") brand: String = "ADS"
    ): Response<Unit>

    @GET("all-call-tracker/v2/pro-registered-phone-number")
    suspend fun getConnectedPhoneNumbersV2(
        @Query("spId") serviceProviderId: Long,
        @Query("brand") brand: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): Response<ConnectedNumbers>

    @POST("all-call-tracker/v2/pro-registered-phone-number")
    suspend fun addConnectedPhoneNumberV2(
        @Body request: ConnectedNumber,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): Response<ConnectedNumber>

    @DELETE("all-call-tracker/v2/pro-registered-phone-number")
    suspend fun deleteConnectedNumberV2(
        @Query("phoneNumber") phoneNumber: String,
        @Query("spId") spId: String,
        @Query("brand") brand: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): Response<Unit>

    /**
     * The Boolean body is returned directly, so a non-2xx reply throws an HttpException instead of
     * yielding a Response.
     */
    @GET("all-call-tracker/v1/enrolled-in-call-tracking")
    suspend fun getIfIsCallTracking(
        @Query("spId") serviceProviderId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): Boolean
}
