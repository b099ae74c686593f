/*
 * Declares the Retrofit calls for the provider id, client lookup, client creation and payment
 * methods, each returning an RxJava Single. The companion builds the service against the main API
 * host and turns payment statuses into a comma-separated parameter value.
 */
package com.norrino.pros.payment.webservice

import android.content.Context

import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.webservice.ProviderIdResponse
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMainWebservice {

    @GET("resource/proandroid/pro/{$ENTITY_ID}/provider-id")
    fun getNewProviderId(
            @Path(ENTITY_ID) entityId: Long
    ): Single<ProviderIdResponse>

    @POST("resource/consumer-mobile-bff/consumer/lookup")
    fun requestLookupClient( @Body body: PaymentLookupClientRequest): Single<Response<PaymentLookupAndCreateResponse>>

    @POST("resource/proandroid/consumer-account/new-consumer")
    fun createClientForPFA(@Body body: PaymentCreateUserForPfaRequest): Single<Response<PaymentLookupAndCreateResponse>>

    @GET("resource/proandroid/{entityId}/payment-methods")
    fun getPaymentMethods(@Path("entityId") entityId: Long): Single<Response<List<PaymentMethodResponse>>>


    companion object Factory {
        private const val ENTITY_ID = "ENTITY_ID"
        private const val PROVIDER_ID = "PROVIDER_ID"

        // An empty list yields an empty string.
        fun statusParamFor(statuses: List<ApiPaymentStatus>): String =
                statuses.joinToString(separator = ",") {
                    // Each status is serialized to JSON and its quotes are stripped, so two values
                    // serialized as "a" and "b" join to a,b.
                    MoshiHelper.moshi.adapter(ApiPaymentStatus::class.java).toJson(it).removeSurrounding("\"")
                }
        // Computed once, when the companion object is first loaded.
        val PENDING_STATUSES_PARAM = statusParamFor(ApiPaymentStatus.PENDING_STATUSES)

        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): PaymentMainWebservice {
            val baseUrl = EnvironmentManager.getInstance().getBaseUrl(EnvironmentManager.ApiHost.Main)
            // The Retrofit instance from the factory then generates this interface's
            // implementation.
            return MoshiRetrofitFactory().create(context, 1, baseUrl, true, unifiedOkhttp3Framework, false)
                    .create(PaymentMainWebservice::class.java)
        }
    }
}
