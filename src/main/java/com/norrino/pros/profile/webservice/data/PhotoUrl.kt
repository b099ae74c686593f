/*
 * Serializable photo link with optional height, width and size; any field missing from input
 * decodes as null.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

@Serializable
data class PhotoUrl(
    val height: Long? = null,
    val width: Long? = null,
    val size: PhotoSize? = null,
    val url: String? = null,
)
