/*
 * Pairs a graphic id with a size variant, BUSINESS_LOGO or ORIGINAL, and that variant's URL.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ResizedGraphic(
    val graphicId: Long,
    val sizedGraphicType: SizedGraphicType,
    val url: String
) {

    @Keep
    @Serializable
    enum class SizedGraphicType {
        BUSINESS_LOGO, ORIGINAL
    }

}
