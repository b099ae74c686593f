/*
 * Lists image MIME subtypes and classifies extension strings against them; all checks compare raw
 * strings case-sensitively, with no dot stripping.
 */
package com.norrino.pros.profile.projects.photopicker.data

enum class ImageMimeType constructor(val extension: String) {
    JPEG("jpeg"),
    PNG("png"),
    GIF("gif"),
    X_ADOBE_DNG("x-adobe-dng"),
    HEIC("heic"),
    HEIF("heif");


    fun fullMimeType(): String {
        return "image/$extension"
    }

    companion object {

        fun isHeifOrDngExtension(extension: String): Boolean {
            // Exact match only, so "HEIC" or ".heic" returns false.
            return extension == X_ADOBE_DNG.extension || extension == HEIC.extension || extension == HEIF.extension
        }

        /**
         * Prefix match, so "jpeg2" passes but "jpg" fails because it does not start with "jpeg".
         */
        fun startsWithBasicImageExtension(extension: String): Boolean {
            return extension.startsWith(JPEG.extension) || extension.startsWith(PNG.extension) || extension.startsWith(
                GIF.extension
            )
        }
    }
}
