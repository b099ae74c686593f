package com.pelvatia.mobile.api.gateway.officehome.vo.v4

/** A Super Service Award of the given year and its badge images by size. */
data class SuperServiceAward(
    val year: Int,
    val description: String,
    val images: List<Image> = emptyList()
) {
    data class Image(val size: String, val url: String)
}
