package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

/**
 * Body of the PUT that turns a pro's payments on or off; the same "enabled" field that
 * PaymentsEnabledResponse reads back.
 */
data class EnableDisablePaymentsBody(@Json(name = "enabled") val enabled: Boolean)
