/*
 * Implements the ANGIPay repository by forwarding each request to one of two injected gateway
 * clients: the business-management gateway for payments, invoices and fees, and the review gateway
 * for categories. Every method wraps the gateway result with toRepoTry and a mapping lambda. Some
 * lambdas convert the response into a domain type through toEntity or toRepoModel, and the rest
 * return the gateway response unchanged. The class keeps no state beyond the two clients, so its
 * methods can be called in any order.
 */
package com.pelvatia.sp.feature.angipay.data

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInResponse
import com.pelvatia.mobile.api.gateway.review.ReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.vo.GetCategoryResponse
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.toEntity
import com.pelvatia.sp.feature.angipay.domain.ANGIPayRepository
import com.pelvatia.sp.feature.angipay.domain.InvoiceResult
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry

import javax.inject.Inject

/**
 * Has no fields apart from the injected gateway clients, so one instance can serve concurrent
 * callers, as far as those clients allow it.
 */
class RealANGIPayRepository @Inject constructor(
    private val bmtGatewayApi: BmtGatewayApi,
    private val reviewGatewayApi: ReviewGatewayApi
) : ANGIPayRepository {
    /**
     * Sends the processor name for the given provider and converts the gateway reply into a
     * PaymentProcessorsResponse with toEntity inside the RepoTry wrapper.
     */
    override suspend fun setSpPrimaryPaymentProcessor(
        spId: Long, name: String
    ): RepoTry<PaymentProcessorsResponse> {
        return bmtGatewayApi.setSpPrimaryPaymentProcessor(
            spId = spId,
            name = name
        ).toRepoTry {
            it.toEntity()
        }
    }

    /**
     * Pages with limit and offset. A null filter argument is passed to the gateway as null rather
     * than replaced, and the reply becomes an InvoiceResult through toRepoModel.
     */
    override suspend fun getInvoicesBySpid(
        spId: Long,
        limit: Long,
        offset: Long,
        leadId: Long?,
        filterText: String?,
        portalCustomerId: Long?,
        statuses: List<String>?
    ): RepoTry<InvoiceResult> {
        return bmtGatewayApi.getInvoicesByServiceProviderId(
            spId,
            limit = limit,
            offset = offset,
            leadId = leadId,
            filterText = filterText,
            portalCustomerId = portalCustomerId,
            statuses = statuses
        ).toRepoTry {
            it.toRepoModel()
        }
    }

    /**
     * Calls the review gateway rather than the business-management one and returns its category
     * response without mapping.
     */
    override suspend fun getCategoriesByIds(
        categoryIds: List<Long>,
        taxonomy: String?,
    ): RepoTry<GetCategoryResponse> {
        return reviewGatewayApi.getCategoriesByIds(
            categoryIds = categoryIds,
            taxonomy = taxonomy
        ).toRepoTry {
            it
        }
    }

    /**
     * Gets one invoice by provider and invoice id and maps the reply to InvoiceDetailsResult with
     * toRepoModel.
     */
    override suspend fun getInvoiceDetails(
        spId: Long,
        invoiceId: Long
    ): RepoTry<InvoiceDetailsResult> {
        return bmtGatewayApi.getInvoiceDetails(
            spId,
            invoiceId
        ).toRepoTry {
            it.toRepoModel()
        }
    }

    /**
     * Returns the gateway's opt-in response without mapping, so callers see its fields directly.
     */
    override suspend fun toggleOptIn(
        spId: Long,
        optIn: Boolean
    ): RepoTry<ToggleOptInResponse> {
        return bmtGatewayApi.toggleOptIn(
            spId = spId,
            optIn = optIn
        ).toRepoTry { it }
    }

    override suspend fun sendPaymentRequest(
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
    ): RepoTry<CreatePaymentRequestResponse> {
        // Payment requests go through the gateway's v2 API. The caller's userId is sent as
        // portalCustomerId.
        return bmtGatewayApi.v2.createPaymentRequest(
            serviceProviderId = spId,
            requestedAmount = amount,
            categoryName = serviceCategory,
            paymentType = paymentType,
            paymentNote = message,
            invoiceId = invoiceId,
            portalCustomerId = userId,
            mhdContactId = contactId,
            firstName = recipientFirstName,
            lastName = recipientLastName,
            mobilePhone = recipientPhone,
            email = recipientEmail,
            leadId = leadId,
        ).toRepoTry { it }
    }

    /**
     * Calls the plural summaries endpoint and converts its reply into a single
     * PaymentsSummaryResponse through toEntity.
     */
    override suspend fun getPaymentHubSummary(spId: Long): RepoTry<PaymentsSummaryResponse> {
        return bmtGatewayApi.getPaymentHubSummaries(spId)
            .toRepoTry {
            it.toEntity()
        }
    }

    /**
     * Pages with pageSize and pageNum, unlike the limit and offset used for invoices. For example,
     * a status of listOf("PAID", null) is sent as ["PAID"], and a null status is sent as an empty
     * list.
     */
    override suspend fun getPayments(
        spId: Long,
        status: List<String?>?,
        pageSize: Long,
        pageNum: Long
    ): RepoTry<SearchPaymentRequestsResponse> {
        // Null entries and a null list are dropped, as the gateway takes a plain list of statuses.
        return bmtGatewayApi.getPayments(
            spId,
            pageSize = pageSize,
            pageNum = pageNum,
            status = status.orEmpty().filterNotNull()
        ).toRepoTry {
            it.toEntity()
        }
    }

    /**
     * Looks the payment up by its UUID string rather than a numeric id and maps the reply to
     * GetPaymentRequestDetailResult.
     */
    override suspend fun getPaymentAndInvoiceDetails(
        spId: Long,
        haPaymentUUID: String
    ): RepoTry<GetPaymentRequestDetailResult> {
        return bmtGatewayApi.getPaymentAndInvoiceDetails(
            spId,
            haPaymentUUID
        ).toRepoTry { it.toRepoModel() }
    }

    /**
     * Returns the interchange fee status response unchanged inside RepoTry.
     */
    override suspend fun getInterchangeFeeStatus(spid: Long): RepoTry<GetInterchangeFeeStatusResponse> {
        return bmtGatewayApi.getInterchangeFeeStatus(spid)
            .toRepoTry {
                it
            }
    }

    /**
     * Records the provider's consent to the interchange fee and returns the gateway response
     * without conversion.
     */
    override suspend fun consentInterchangeFee(spid: Long): RepoTry<ConsentInterchangeFeeResponse> {
        return bmtGatewayApi.consentInterchangeFee(spid)
            .toRepoTry {
                it
            }
    }
}
