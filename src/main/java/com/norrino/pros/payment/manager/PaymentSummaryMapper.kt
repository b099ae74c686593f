/*
 * Builds the payment history model from a summary response. The totals are copied directly, and
 * each of the four payment lists is mapped entry by entry into the model's shared Payment type,
 * keeping its order and length. The lists differ only in which date they use and in how they
 * default missing values; a missing service name always becomes an empty string.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory.Payment
import com.norrino.pros.payment.webservice.PaymentSummaryResponse

object PaymentSummaryMapper : (PaymentSummaryResponse) -> HAPayForAllPaymentHistory {
    override fun invoke(summary: PaymentSummaryResponse) =
            HAPayForAllPaymentHistory(
                    totalPaymentsAmountCents = summary.totalAmount,
                    requestsSentCount = summary.totalRequests,
                    paymentsReceivedCount = summary.totalPayments,
                    requestsSent = summary.requestsSent.map {
                        // Requested payments use the request date. A null failure flag is read as
                        // not failed, so every entry carries a definite value.
                        Payment(
                                paymentUuid = it.paymentUuid,
                                customerName = it.customerName,
                                serviceName = it.serviceName ?: "",
                                date = it.requestDate,
                                amount = it.amount,
                                isFailed = it.isFailed ?: false
                        )
                    },
                    paymentsReceived = summary.paymentsReceived.map {
                        // Received payments use the paid date instead. Since isFailed is not
                        // passed, the default declared on Payment applies.
                        Payment(
                                paymentUuid = it.paymentUuid,
                                customerName = it.customerName,
                                serviceName = it.serviceName ?: "",
                                date = it.paidDate,
                                amount = it.amount
                        )
                    },
                    transferringBank = summary.transferringBank.map {
                        // Payments transferring to the bank are dated by their request date, like
                        // requests sent.
                        Payment(
                                paymentUuid = it.paymentUuid,
                                customerName = it.customerName,
                                serviceName = it.serviceName ?: "",
                                date = it.requestDate,
                                amount = it.amount
                        )
                    },
                    unclaimed = summary.unclaimedPayments.map {
                        // Unclaimed payments also use the request date; the source list is
                        // unclaimedPayments and the target field is unclaimed.
                        Payment(
                                paymentUuid = it.paymentUuid,
                                customerName = it.customerName,
                                serviceName = it.serviceName ?: "",
                                date = it.requestDate,
                                amount = it.amount
                        )
                    },
                    totalInTransitCount = summary.totalInTransit,
                    totalUnclaimed = summary.totalUnclaimed
            )
}
