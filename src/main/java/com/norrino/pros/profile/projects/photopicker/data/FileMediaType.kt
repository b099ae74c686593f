/*
 * Builds an OkHttp image media type from a file's extension, or null when unparseable.
 */
package com.norrino.pros.profile.projects.photopicker.data

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

fun File.toMediaType(): MediaType? {
    return "image/${extension}".toMediaTypeOrNull()
}
