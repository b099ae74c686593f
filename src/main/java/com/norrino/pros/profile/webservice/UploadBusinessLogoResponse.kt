/*
 * Holds a list of ResizedGraphic entries, decoded as one serializable object.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UploadBusinessLogoResponse(
    val resizedGraphics: List<ResizedGraphic>
)
