/*
 * Moshi maps one nullable Double; its JSON key is spelled outofCapSpendInCurrentPeriod, with a
 * lowercase f.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class GetOutOfCapSpendInPeriodResponse(
        @Json(name = "outofCapSpendInCurrentPeriod")
        val outofCapSpendInCurrentPeriod: Double?
)
