/*
 * Declares the coroutine contract for the business-management gateway: payment settings, payment
 * processors, interchange-fee consent, customers and contacts, payouts, payment requests,
 * invoices, lead events, Square locations and saved payments. Each method is a suspend function
 * that returns an ApiResult wrapping a typed response from the vo package, so callers read every
 * outcome through that one wrapper. Every call takes the provider id as its first argument, and no
 * call order or shared state is declared here. The v2 property leads to a separate BmtGatewayApiV2
 * contract, and RealBmtGatewayApi, made by BmtGatewayApiBuilder, is the implementation that
 * build() returns.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement

import com.pelvatia.mobile.api.gateway.businessmanagement.v2.BmtGatewayApiV2
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.AddRecipientToCustomerResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreateCustomerResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomerContactsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomersFromSearchTermResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentProcessorsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentRequestDetailResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentSettingsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentsSummaryByProResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetSquareLocationResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceDetailsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePaymentResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePayoutResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SearchPaymentRequestsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SetPrimaryPaymentProcessorResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface BmtGatewayApi {

    /**
     * Exposes the second contract through this same object, so callers holding a BmtGatewayApi can
     * reach both without another builder.
     */
    val v2: BmtGatewayApiV2

    suspend fun getPaymentSettings(spId: Long): ApiResult<GetPaymentSettingsResponse>

    suspend fun toggleOptIn(spId: Long, optIn: Boolean): ApiResult<ToggleOptInResponse>

    suspend fun getSpPaymentProcessors(spId: Long): ApiResult<GetPaymentProcessorsResponse>

    /**
     * The processor name is nullable, so a caller may send no name at all.
     */
    suspend fun setSpPrimaryPaymentProcessor(spId: Long, name: String?): ApiResult<SetPrimaryPaymentProcessorResponse>

    suspend fun getInterchangeFeeStatus(spid: Long): ApiResult<GetInterchangeFeeStatusResponse>

    suspend fun consentInterchangeFee(spid: Long): ApiResult<ConsentInterchangeFeeResponse>

    /**
     * This method and createCustomer take spId and customerId as Int, while most other methods
     * take Long ids, so callers holding a Long must convert it.
     */
    suspend fun addRecipientToCustomer(spId: Int, customerId: Int?, firstName: String?, lastName: String?, email: String?, phoneNumber: String?, addressLineOne: String?, state: String?, postalCode: String?, city: String?, country: String?): ApiResult<AddRecipientToCustomerResponse>

    suspend fun createCustomer(spId: Int, firstName: String?, lastName: String?, email: String?, phoneNumber: String?, addressLineOne: String?, state: String?, postalCode: String?, city: String?, country: String?): ApiResult<CreateCustomerResponse>

    /**
     * Paging uses a plain offset and limit; customerId, customerEmail and leadId are all nullable,
     * so any of them can be left out of the lookup.
     */
    suspend fun getCustomerContacts(spId: Long, customerId: Long?, customerEmail: String?, leadId: Long?, offset: Int, limit: Int): ApiResult<GetCustomerContactsResponse>

    suspend fun savePayout(spId: Long, stripeAccountToken: String?, stripeBankAccountToken: String?, bankAccountLast4Digits: String?): ApiResult<SavePayoutResponse>

    /**
     * Takes one shared limit but two separate offsets, offsetMHD and offsetAL, which the caller
     * must track on their own.
     */
    suspend fun getCustomersFromSearchTerm(spId: Long, limit: Int, offsetMHD: Int, offsetAL: Int, query: String?): ApiResult<GetCustomersFromSearchTermResponse>

    /**
     * Only spId and status have no default, so a caller must pass a status list (even an empty
     * one) and may omit all the other filters, which default to null.
     */
    suspend fun getPayments(spId: Long, pageSize: Long? = null, pageNum: Long? = null, consumerId: Long? = null, srOid: Long? = null, status: List<String>, initiatedBy: String? = null, orderBy: String? = null): ApiResult<SearchPaymentRequestsResponse>

    suspend fun getPaymentHubSummaries(spId: Long): ApiResult<GetPaymentsSummaryByProResponse>

    /**
     * The amount is an Int here, while savePayment takes a Long paymentAmount.
     */
    suspend fun createPaymentRequest(spId: Long, requestAmount: Int, categoryName: String?, paymentType: String?, paymentNote: String?, invoiceId: Long?, alUserId: Long?, mhdContactId: Long?, firstName: String?, lastName: String?, mobilePhoneNumber: String?, email: String?, leadId: Long?): ApiResult<CreatePaymentRequestResponse>

    suspend fun getPaymentAndInvoiceDetails(spId: Long, haPaymentUUID: String?): ApiResult<GetPaymentRequestDetailResponse>

    suspend fun getInvoiceDetails(spId: Long, invoiceId: Long): ApiResult<InvoiceDetailsResponse>

    /**
     * Every filter after offset defaults to null, so getInvoicesByServiceProviderId(spId, 20, 0)
     * is a valid call with only paging set.
     */
    suspend fun getInvoicesByServiceProviderId(spId: Long, limit: Long, offset: Long, leadId: Long? = null,
                                               filterText: String? = null, portalCustomerId: Long? = null,
                                               statuses:List<String>? = null): ApiResult<InvoiceResponse>

    /**
     * Returns ApiResult<Unit>: the caller learns only whether the call succeeded, with no response
     * body.
     */
    suspend fun publishBmtLeadEvent(spId: Long, cid: String?, epid: String?): ApiResult<Unit>

    suspend fun getSquareLocations(spId: Long): ApiResult<GetSquareLocationResponse>

    /**
     * The transaction id, creation date (a String, not a date type), payment type, location id and
     * amount are required, while the invoice, quote, lead and customer ids are nullable.
     */
    suspend fun savePayment(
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
    ): ApiResult<SavePaymentResponse>
}
