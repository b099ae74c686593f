/*
 * Wraps one RealBmtGatewayApi, built from the constructor's arguments, and offers three of its
 * calls as Singles. Each override runs the suspending call inside apiResultToRxSingle and returns
 * what that builds. Arguments pass through unchanged and in the same order.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.internal

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayInterceptor
import com.pelvatia.mobile.api.gateway.businessmanagement.RxBmtGatewayApi
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetSquareLocationResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePaymentResponse
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/** The RxJava form of the business management tools gateway, each call made through [RealBmtGatewayApi]. */
class RxRealBmtGatewayApi(
    gatewayBaseUrl: String,
    interceptor: BmtGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxBmtGatewayApi {

    /**
     * Built once for each instance, with a GatewayErrorHandler that overrides nothing, so only its
     * interface defaults apply.
     */
    private val coroutineApi = RealBmtGatewayApi(
        gatewayBaseUrl, interceptor, authenticator, gsonBuilder, clientBuilder, object : GatewayErrorHandler {}
    )

    override fun getInvoicesByServiceProviderId(
        spId: Long,
        limit: Long,
        offset: Long,
        leadId: Long?,
        filterText: String?,
        portalCustomerId: Long?,
        statuses: List<String>?
    ): Single<InvoiceResponse> = apiResultToRxSingle {
        // leadId and portalCustomerId are both Long?, so a change in argument order would still
        // compile; the order must match the callee's.
        coroutineApi.getInvoicesByServiceProviderId(spId, limit, offset, leadId, filterText, portalCustomerId, statuses)
    }

    /**
     * The coroutine API's getSquareLocations handles the request; spId is passed unchanged.
     */
    override fun getSquareLocations(spId: Long): Single<GetSquareLocationResponse> =
        apiResultToRxSingle { coroutineApi.getSquareLocations(spId) }

    /**
     * paymentAmount stays a Long and paymentCreatedDate a String; neither is converted or checked
     * here.
     */
    override fun savePayment(
        spId: Long,
        paymentType: String,
        locationId: String,
        invoiceId: Long?,
        quoteId: Long?,
        leadId: Long?,
        customerId: Long?,
        transactionId: String,
        paymentCreatedDate: String,
        paymentAmount: Long
    ): Single<SavePaymentResponse> = apiResultToRxSingle {
        // The ten values go in declaration order. Swapping same-typed ones, such as the four Long?
        // ids or the String transaction id and date, would compile without error.
        coroutineApi.savePayment(spId, paymentType, locationId, invoiceId, quoteId, leadId, customerId, transactionId, paymentCreatedDate, paymentAmount)
    }
}
