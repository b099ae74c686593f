/*
 * Models one project album, decoded from serialized data with kotlinx.serialization.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class ProjectAlbumResponse(
    val albumId: Long? = null,
    val albumName: String? = null,
    val description: String? = null,
    val year: Int? = null,
    val minimumCost: Int? = null,
    val maximumCost: Int? = null,
    val categoryIds: List<Long>? = null
)
