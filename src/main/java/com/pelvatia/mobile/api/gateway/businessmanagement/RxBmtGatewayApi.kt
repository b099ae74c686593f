/*
 * Offers an RxJava 2 form of three gateway calls: invoice lookup, Square locations and saving a
 * payment. Their parameters and defaults match the suspend versions in BmtGatewayApi, but each
 * returns a Single, which emits one response or one error.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetSquareLocationResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePaymentResponse
import io.reactivex.Single

interface RxBmtGatewayApi {


    fun getInvoicesByServiceProviderId(spId: Long, limit: Long, offset: Long, leadId: Long? = null,
                                        filterText: String? = null, portalCustomerId: Long? = null,
                                        statuses:List<String>? = null): Single<InvoiceResponse>

    fun getSquareLocations(spId: Long): Single<GetSquareLocationResponse>

    /**
     * Has the same required and nullable fields as the suspend savePayment, so callers can move
     * between the two forms without changing their arguments.
     */
    fun savePayment(
            spId: Long,
            paymentType: String,
            locationId: String,
            invoiceId: Long?,
            quoteId:Long?,
            leadId: Long?,
            customerId: Long?,
            transactionId: String,
            paymentCreatedDate: String,
            paymentAmount: Long
    ): Single<SavePaymentResponse>
}
