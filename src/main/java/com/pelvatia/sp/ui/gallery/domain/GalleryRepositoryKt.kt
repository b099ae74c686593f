/*
 * Maps a gateway images response into a GetImageResult, keeping each image's caption, id, title
 * and url, plus the total.
 */
@file:JvmName("GalleryRepositoryKt")

package com.pelvatia.sp.ui.gallery.domain

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetImagesResponse

fun GetImagesResponse.toRepoModel(): GetImageResult {
    return GetImageResult(
        images.map { image -> Image(image.caption, image.id, image.title, image.url) },
        total
    )
}
