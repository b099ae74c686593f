/*
 * Maps payment type codes through Moshi. HA_PAY, WIN_JOBS and PAY_FOR_ALL get camel-case constant
 * names.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

enum class ApiPaymentType {
    @Json(name = "MHC") MHC,
    @Json(name = "MHC_VIA_PFA") MHC_VIA_PFA,
    @Json(name = "HA_PAY") HAPay,
    @Json(name = "WIN_JOBS") WinJobs,
    @Json(name = "PAY_FOR_ALL") PayForAll
}
