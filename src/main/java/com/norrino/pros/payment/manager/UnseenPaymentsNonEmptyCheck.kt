/*
 * True when the list in the flag-and-list pair has entries; the flag is ignored.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.webservice.PaymentsResponseV3

object UnseenPaymentsNonEmptyCheck : (Pair<Boolean, List<PaymentsResponseV3>>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, List<PaymentsResponseV3>>) = pair.second.isNotEmpty()
}
