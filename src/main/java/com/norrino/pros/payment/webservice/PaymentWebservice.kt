/*
 * Declares the Retrofit API for the payments host, whose methods return RxJava Single or
 * Completable values that send their request when subscribed. The companion builds the client in
 * create, which reads the Payments base URL from EnvironmentManager and passes it to
 * MoshiRetrofitFactory, so bodies are converted with Moshi. It also turns ApiPaymentStatus lists
 * into the comma-joined status string that getPaymentsV3 takes. Several methods post to the same
 * v3/payments path and differ only in body type and in whether the reply is parsed.
 */
package com.norrino.pros.payment.webservice

import android.content.Context
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.webservice.ProAccountResponse
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentWebservice {

    companion object Factory {

        private const val ENTITY_ID = "ENTITY_ID"
        private const val PROVIDER_ID = "PROVIDER_ID"

        // Joins the statuses by their JSON names, comma-separated, without quotes.
        fun statusParamFor(statuses: List<ApiPaymentStatus>): String {

            return statuses.joinToString(",") {
                // Moshi writes an enum as a quoted JSON string, so the surrounding quotes are
                // stripped before joining; two statuses give their two JSON names with one comma
                // between them.
                MoshiHelper.moshi.adapter(ApiPaymentStatus::class.java).toJson(it).removeSurrounding("\"")
            }
        }

        /**
         * Computed once, when the companion object is first initialized.
         */
        val PENDING_STATUSES_PARAM: String = statusParamFor(ApiPaymentStatus.PENDING_STATUSES)

        fun create(context: Context, frameworkProvider: UnifiedOkhttp3Framework?): PaymentWebservice {
            // The host depends on the environment selected at this moment, so a client built
            // before an environment switch keeps the old base URL.
            val baseUrl = EnvironmentManager.getInstance().getBaseUrl(EnvironmentManager.ApiHost.Payments)
            return MoshiRetrofitFactory().create(context, 1, baseUrl, true, frameworkProvider, false)
                    .create(PaymentWebservice::class.java)
        }
    }

    @GET("v1/providers/{PROVIDER_ID}")
    fun getProAccount(
            @Path(PROVIDER_ID) providerId: Long
    ): Single<ProAccountResponse>

    @POST("pro/{entityId}/payment-methods")
    fun associatePaymentMethod(
        @Path("entityId") entityId: Long,
        @Body body: AssociatePaymentMethodBody
    ): Single<Response<Void>>

    @PUT("pro/{entityId}/payments/enabled")
    fun enableDisablePayments(
        @Path("entityId") entityId: Long,
        @Body body: EnableDisablePaymentsBody
    ): Completable

    @GET("pro/payments/enabled")
    fun getPaymentsEnabledStatus(
        @Query("spId") entityId: Long
    ): Single<PaymentsEnabledResponse>

    @POST("payments/event")
    fun declinePaymentEvent(@Body body: PaymentEventRequest): Completable

    /**
     * Completable discards the reply; requestPayments posts the same body type but parses the
     * response.
     */
    @POST("v3/payments")
    fun requestPayment(
            @Body body: RequestPaymentBodyV3
    ): Completable

    @POST("v3/payments")
    fun requestNonHaPayment(
            @Body body: RequestNonHaPaymentBodyV3
    ): Single<RequestPaymentResponseV3>

    @POST("v3/payments")
    fun requestPayments(
            @Body body: RequestPaymentBodyV3
    ): Single<RequestPaymentResponseV3>

    @GET("v3/payments")
    fun getPaymentsForLead(
            @Query("entityId") entityId: Long,
            @Query("entityHash") entityHash: String,
            @Query("providerId") providerId: Long,
            @Query("srOid") srOid: Long
    ): Single<List<PaymentsResponseV3>>

    @GET("v3/payments")
    fun getPaymentsV3(
            @Query("entityId") entityId: Long,
            @Query("entityHash") entityHash: String,
            @Query("providerId") providerId: Long,
            @Query("status", encoded = true) statuses: String,
            @Query("pageSize") pageSize: Int = 100,
            @Query("pageNum") pageNum: Int = 0 ): Single<List<PaymentsResponseV3>>

    @GET("v3/payments/{paymentUUID}")
    fun getPaymentV3(
            @Path("paymentUUID") paymentUUID: String
    ): Single<PaymentsResponseV3>

    @PATCH("v3/payments/{paymentUUID}")
    fun updateRequestedPayment(@Path("paymentUUID") paymentUUID: String,
                               @Body body: UpdatePaymentBodyV3):Completable

    @POST("payments/event/{paymentUUID}") fun updatePaymentStatus(
            @Path("paymentUUID") paymentUUID: String,
            @Body body: PaymentStatusRequest
    ):Completable

    @GET("payments/summary")
    fun getPaymentSummary(
            @Query("providerId") entityId: Long
    ): Single<PaymentSummaryResponse>
}
