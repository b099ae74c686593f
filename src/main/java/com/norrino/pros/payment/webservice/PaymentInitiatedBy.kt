/*
 * Says who started a payment; Moshi writes Consumer as "consumer" and Pro as "pro".
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

enum class PaymentInitiatedBy {
    @Json(name = "consumer")
    Consumer,

    @Json(name = "pro")
    Pro
}
