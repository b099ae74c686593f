/*
 * Describes one project album and its photos for JSON conversion; every field has a default, so
 * keys missing from input become null or empty lists.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match the property names except zipCode, which uses "zipcode".
 */
@Serializable
data class ProjectPhotosData(
    val albumId: Long? = null,
    val coverAlbumPhotoId: Long? = null,
    val albumName: String? = null,
    val albumDescription: String? = null,
    val minimumCost: Long? = null,
    val maximumCost: Long? = null,
    val year: Int? = null,
    @SerialName("zipcode")
    val zipCode: String? = null,
    val categoryIds: List<Long> = emptyList(),
    val photos: List<ProjectPhoto> = emptyList()
)
