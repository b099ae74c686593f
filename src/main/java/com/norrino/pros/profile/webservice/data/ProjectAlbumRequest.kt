/*
 * Carries optional project album details as a data class that kotlinx.serialization can encode.
 */
package com.norrino.pros.profile.webservice.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only what they know; default kotlinx Json settings
 * leave unset fields out when encoding.
 */
@Instrumented
@Serializable
data class ProjectAlbumRequest(
    val albumName: String? = null,
    val description: String? = null,
    val zipcode: String? = null,
    val categoryIds: List<Long>? = null,
    val year: Int? = null,
    val minimumCost: Int? = null,
    val maximumCost: Int? = null,
)
