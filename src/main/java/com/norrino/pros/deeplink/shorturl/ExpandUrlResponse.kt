/*
 * Holds the single expanded URL decoded from the short-URL service response.
 */
package com.norrino.pros.deeplink.shorturl

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keeps the class from being stripped or renamed by shrinking, so deserialization still finds it.
 */
@Keep
@Serializable
data class ExpandUrlResponse(
    val url: String
)
