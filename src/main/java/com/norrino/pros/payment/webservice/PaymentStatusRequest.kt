/*
 * Request body that holds a single payment status as a plain string.
 */
package com.norrino.pros.payment.webservice

data class PaymentStatusRequest(
        val paymentStatus: String
)
