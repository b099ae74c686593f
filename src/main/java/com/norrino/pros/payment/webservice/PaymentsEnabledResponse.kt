/*
 * Maps the payments-enabled reply, renaming proEligibility to items and enabled to isEnabled.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class PaymentsEnabledResponse(@Json(name = "proEligibility") val items: List<PaymentsEnabledItem>) {
    data class PaymentsEnabledItem(@Json(name = "enabled") val isEnabled: Boolean)
}
