/*
 * Holds album edit fields for serialization; every property is nullable and defaults to null, so
 * callers can set any subset.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
class EditProjectAlbumRequest(
    val albumId: Long? = null,
    val albumName: String? = null,
    val description: String? = null,
    val zipcode: String? = null,
    val categoryIds: List<Long>? = null,
    val year: Int? = null,
    val minimumCost: Int? = null,
    val maximumCost: Int? = null
)
