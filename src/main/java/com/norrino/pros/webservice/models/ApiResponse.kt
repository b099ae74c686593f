package com.norrino.pros.webservice.models

import com.squareup.moshi.Json

/**
 * All three fields are non-null without defaults, so each must be supplied.
 */
data class ApiResponse(
    @Json(name = "statusId") val statusId: Int,
    @Json(name = "subStatusId") val subStatusId: Int,
    @Json(name = "message") val message: String
)
