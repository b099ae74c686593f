/*
 * Serializable wrapper whose albums list has no default, so decoding requires that field.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAlbums(
    val albums: List<ProjectPhotosData>
)
