/*
 * Converts gateway response objects into the app's invoice and payment models, field by field.
 * Response-level mappers convert each nested list element with the matching item mapper and keep
 * list order. Absent values are handled per mapper: invoice details require an invoice, summary
 * dates become null when absent or malformed, and payment request details accept an absent payment
 * or invoice by leaving the fields that depend on it null.
 */
package com.pelvatia.sp.feature.angipay.data

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentRequestDetailResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentsSummaryByProResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceDetailsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.PaymentRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.PaymentSummary
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SearchPaymentRequestsResponse as ApiSearchPaymentRequestsResponse
import com.pelvatia.sp.feature.angipay.domain.Invoice
import com.pelvatia.sp.feature.angipay.domain.InvoiceResult
import org.threeten.bp.ZonedDateTime
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.Invoice as ApiInvoice

/**
 * Copies every field unchanged, with no unit conversion of balance.
 */
fun ApiInvoice.toRepoModel() = Invoice(
    invoiceId = invoiceId,
    invoiceNumber = invoiceNumber,
    balance = balance,
    status = status,
    invoiceDate = invoiceDate,
    alUserId = alUserId,
    customerId = customerId
)

/**
 * An empty invoices list yields an InvoiceResult with an empty list.
 */
fun InvoiceResponse.toRepoModel() = InvoiceResult(invoices.map { it.toRepoModel() })

/** A response without an invoice has nothing to fill the form from, so it fails the mapping. */
fun InvoiceDetailsResponse.toRepoModel(): InvoiceDetailsResult {
    val invoice = checkNotNull(invoice) { "Invoice details without an invoice" }
    // balance goes into Money as the response gives it, unlike the payment request detail mapping,
    // which scales its invoice balance by 100.
    return InvoiceDetailsResult(
        id = invoice.invoiceId,
        identifier = InvoiceDetailsResult.Identifier(invoice.invoiceNumber),
        status = invoice.status,
        createdDate = invoice.invoiceDate,
        customer = InvoiceDetailsResult.Customer(id = invoice.customerId, alId = invoice.alUserId),
        bill = InvoiceDetailsResult.Bill(InvoiceDetailsResult.Money(invoice.balance))
    )
}

/** A request without a date is listed with the earliest date. */
fun PaymentRequest.toEntity() = PaymentDetails(
    haPaymentUUID = haPaymentUUID,
    customer = PaymentCustomer(customerFirstName, customerLastName, null, null),
    requestDateTime = createdDate ?: ZonedDateTime.parse("1970-01-01T00:00:00Z"),
    status = status,
    requestAmount = amount
)

/**
 * Each request keeps its position, so the page order from the response is preserved.
 */
fun ApiSearchPaymentRequestsResponse.toEntity() = SearchPaymentRequestsResponse(payments.map { it.toEntity() })

/**
 * Null stays null, and a string that ZonedDateTime cannot parse becomes null instead of throwing,
 * so one bad date does not fail the whole summary.
 */
private fun String?.toZonedDateTimeOrNull(): ZonedDateTime? =
    this?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() }

fun PaymentSummary.toEntity() = PaymentSummaryDetail(
    haPaymentUUID = haPaymentUUID,
    name = name,
    requestDate = requestDate.toZonedDateTimeOrNull(),
    paidDate = paidDate.toZonedDateTimeOrNull(),
    isFailed = isFailed,
    paymentAmount = paymentAmount
)

/**
 * Totals pass through unchanged; each of the three lists is mapped element by element.
 */
fun GetPaymentsSummaryByProResponse.toEntity() = PaymentsSummaryResponse(
    totalAmount = totalAmount,
    totalRequests = totalRequests,
    totalPayments = totalPayments,
    totalUnclaimed = totalUnclaimed,
    paymentsReceived = paymentsReceived.map { it.toEntity() },
    requestsSent = requestsSent.map { it.toEntity() },
    unclaimed = unclaimed.map { it.toEntity() }
)

/** Invoice balances are kept in cents here, as the details screens divide them by 100. */
fun GetPaymentRequestDetailResponse.toRepoModel() = GetPaymentRequestDetailResult(
    haPaymentUUID = payment?.haPaymentUUID,
    status = payment?.status,
    requestDateTime = payment?.createdDate,
    chargedDateTime = null,
    payoutAmount = payment?.amount,
    categoryName = payment?.categoryName,
    paymentType = payment?.paymentType,
    paymentNote = null,
    customer = payment?.let { PaymentCustomer(it.customerFirstName, it.customerLastName, null, null) },
    invoice = invoice?.let {
        // Built only when the response has an invoice. Rounding rather than truncating matters: a
        // balance of 19.99 times 100 is just under 1999 in floating point, and Math.round gives
        // 1999 where a cast to Long would give 1998.
        PaymentInvoice(
            createdDateTime = it.invoiceDate,
            status = it.status,
            invoiceNumber = it.invoiceNumber,
            balance = Math.round(it.balance * 100)
        )
    }
)
