/*
 * Moshi-mapped reply from the SMS link call, holding message text plus a link.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class SmsContentResponse(
    @Json(name = "sms") val sms: String,
    @Json(name = "link") val link: String
)
