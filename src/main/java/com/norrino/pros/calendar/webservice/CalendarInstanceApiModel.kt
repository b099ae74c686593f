/*
 * Describes one external calendar by its required externalId, with an optional title and flags;
 * absent flags default to false.
 */
package com.norrino.pros.calendar.webservice

import com.squareup.moshi.Json

data class CalendarInstanceApiModel(
    @Json(name = "externalId") val externalId: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "ownedBySp") val isOwnedBySp: Boolean = false,
    @Json(name = "primary") val isPrimary: Boolean = false,
    @Json(name = "selectedForFB") val isSelectedForFB: Boolean = false,
    @Json(name = "selectedForHA") val isSelectedForHA: Boolean = false,
    @Json(name = "writableBySp") val isWritableBySp: Boolean = false
)
