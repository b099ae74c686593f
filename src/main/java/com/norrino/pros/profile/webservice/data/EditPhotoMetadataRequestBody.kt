/*
 * Serializable request body holding a photo's new title and description, both required.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
data class EditPhotoMetadataRequestBody(
    val title: String,
    val description: String
)
