package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** One created image per requested file: its id and the URL the file is uploaded to. */
data class CreateImagesResponse(val images: List<CreatedImage> = emptyList()) {
    data class CreatedImage(val imageId: Long, val putUrl: String?)
}
