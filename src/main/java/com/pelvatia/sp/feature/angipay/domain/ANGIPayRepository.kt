/*
 * Declares the suspend calls the pay feature makes for an SP's payment processor, invoices,
 * categories, payment requests, payment summaries and interchange-fee consent, each returning its
 * response wrapped in RepoTry. Callers must run these from a coroutine. The interface fixes only
 * the signatures, so how errors, paging bounds and null arguments are treated rests with the
 * implementation.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInResponse
import com.pelvatia.mobile.api.gateway.review.vo.GetCategoryResponse
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.feature.angipay.data.GetPaymentRequestDetailResult
import com.pelvatia.sp.feature.angipay.data.InvoiceDetailsResult
import com.pelvatia.sp.feature.angipay.data.PaymentsSummaryResponse
import com.pelvatia.sp.feature.angipay.data.SearchPaymentRequestsResponse
import com.pelvatia.sp.util.RepoTry

interface ANGIPayRepository {

    suspend fun setSpPrimaryPaymentProcessor(spId: Long, name: String): RepoTry<PaymentProcessorsResponse>

    /**
     * Pages by limit and offset, while getPayments pages by pageSize and pageNum. The nullable
     * arguments are optional narrowing inputs.
     */
    suspend fun getInvoicesBySpid(
        spId: Long,
        limit: Long,
        offset: Long,
        leadId: Long?,
        filterText: String?,
        portalCustomerId: Long?,
        statuses: List<String>?
    ): RepoTry<InvoiceResult>

    suspend fun getCategoriesByIds(categoryIds: List<Long>, taxonomy: String?): RepoTry<GetCategoryResponse>

    suspend fun getInvoiceDetails(spId: Long, invoiceId: Long): RepoTry<InvoiceDetailsResult>

    suspend fun toggleOptIn(spId: Long, optIn: Boolean): RepoTry<ToggleOptInResponse>

    /** amount is in cents. */
    suspend fun sendPaymentRequest(
        spId: Long,
        amount: Int,
        serviceCategory: String?,
        paymentType: String?,
        message: String?,
        invoiceId: Long?,
        userId: Long?,
        contactId: Long?,
        recipientFirstName: String?,
        recipientLastName: String?,
        recipientPhone: String?,
        recipientEmail: String?,
        leadId: Long?
    ): RepoTry<CreatePaymentRequestResponse>

    suspend fun getPaymentHubSummary(spId: Long): RepoTry<PaymentsSummaryResponse>

    /**
     * status takes a list of payment status strings like those in recentPaymentsFilters and
     * unpaidRequestsFilters. The screen states in this package keep the last pageNum loaded,
     * counting from 0.
     */
    suspend fun getPayments(spId: Long, status: List<String?>?, pageSize: Long, pageNum: Long): RepoTry<SearchPaymentRequestsResponse>

    /**
     * haPaymentUUID is the same key that the hub and list tap handlers pass to
     * goToPaymentDetailsScreen.
     */
    suspend fun getPaymentAndInvoiceDetails(spId: Long, haPaymentUUID: String): RepoTry<GetPaymentRequestDetailResult>

    suspend fun getInterchangeFeeStatus(spid: Long): RepoTry<GetInterchangeFeeStatusResponse>

    suspend fun consentInterchangeFee(spid: Long): RepoTry<ConsentInterchangeFeeResponse>
}
