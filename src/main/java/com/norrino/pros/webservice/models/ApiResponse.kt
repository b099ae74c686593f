/*
 * Status reply mapped by Moshi through @Json names and marked for kotlinx.serialization; all three
 * fields are declared non-null.
 */
package com.norrino.pros.webservice.models

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse(
    @Json(name = "statusId") val statusId: Int,
    @Json(name = "subStatusId") val subStatusId: Int,
    @Json(name = "message") val message: String
)
