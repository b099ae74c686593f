/*
 * Holds three Long ids; with no defaults, each must appear when decoded.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
data class NewPhotoResponse(
    val albumId: Long,
    val photoId: Long,
    val albumPhotoId: Long
)
