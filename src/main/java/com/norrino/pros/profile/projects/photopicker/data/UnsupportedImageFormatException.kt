/*
 * Exception whose message embeds the given extension, printing "null" when omitted.
 */
package com.norrino.pros.profile.projects.photopicker.data

class UnsupportedImageFormatException constructor(val extension: String? = null) : Exception() {

    override val message: String = "Unsupported image format: $extension"

}
