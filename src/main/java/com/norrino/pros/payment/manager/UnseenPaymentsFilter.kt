/*
 * Selects the payments requested or charged after the given cutoff and pairs them with a flag
 * telling whether the input held exactly one payment.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.webservice.PaymentsResponseV3
import org.joda.time.DateTime

class UnseenPaymentsFilter(private val cutoff: DateTime) :
        (List<PaymentsResponseV3>) -> Pair<Boolean, List<PaymentsResponseV3>> {

    override fun invoke(payments: List<PaymentsResponseV3>): Pair<Boolean, List<PaymentsResponseV3>> {
        // This is taken from the unfiltered input, so a single payment older than the cutoff still
        // gives true with an empty list.
        val singlePayment = payments.size == 1
        return singlePayment to payments.filter {
            val requested = it.requestDateTime
            val donated = it.chargeDateTime
            // Keep payments requested or charged after the cutoff.
            (requested?.isAfter(cutoff) == true) || (donated?.isAfter(cutoff) == true)
        }
    }
}
