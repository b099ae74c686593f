/*
 * Serializable edit response; every field has a default, so missing keys decode as null or empty.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
data class EditPhotoMetadataResponse(
    val photoId: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val photoUrls: List<PhotoUrl> = emptyList()
)
