/*
 * Declares the business management tools gateway's version 2 call. It creates a payment request
 * and answers the payment link, wrapped in an ApiResult.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.v2

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The business management tools gateway's v2 endpoints. */
interface BmtGatewayApiV2 {

    /**
     * Only serviceProviderId and requestedAmount are required, and requestedAmount is an Int;
     * every customer, invoice and lead field may be null.
     */
    suspend fun createPaymentRequest(
        serviceProviderId: Long,
        requestedAmount: Int,
        categoryName: String?,
        paymentType: String?,
        paymentNote: String?,
        invoiceId: Long?,
        portalCustomerId: Long?,
        mhdContactId: Long?,
        firstName: String?,
        lastName: String?,
        mobilePhone: String?,
        email: String?,
        leadId: Long?
    ): ApiResult<CreatePaymentRequestResponse>
}
