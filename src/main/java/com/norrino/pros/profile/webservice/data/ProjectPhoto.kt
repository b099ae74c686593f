/*
 * Holds one project photo: optional text and ids, an optional Uri, and photoUrls, which has no
 * default and so must always be supplied.
 */
package com.norrino.pros.profile.webservice.data

import android.net.Uri

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializing photoUri needs a contextual serializer for Uri registered with the format.
 */
@Instrumented
@Serializable
data class ProjectPhoto(
    val title: String? = null,
    val description: String? = null,
    val albumPhotoId: Long? = null,
    val photoId: Long? = null,
    @Contextual
    val photoUri: Uri? = null,
    val photoUrls: List<PhotoUrl>
)
