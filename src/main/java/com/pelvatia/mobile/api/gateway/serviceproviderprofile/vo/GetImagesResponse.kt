package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** One page of a service provider's gallery images and how many there are in all. */
data class GetImagesResponse(
    val images: List<Image> = emptyList(),
    val total: Long = 0
) {
    data class Image(val id: Long?, val url: String?, val caption: String?, val title: String?)
}
