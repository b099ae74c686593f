/*
 * Serializable request body carrying only the id of the album to delete.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAlbumRequestBody(
    val albumId: Long
)
