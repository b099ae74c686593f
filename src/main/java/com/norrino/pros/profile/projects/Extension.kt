package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.PhotoSize
import com.norrino.pros.profile.webservice.data.ProjectPhoto

/**
 * Returns null when no DMINE_LARGE_DETAIL entry exists; the other two getters always return a
 * String.
 */
fun ProjectPhoto.getLargeDetailUrl(): String? {
    // URLs without a scheme get "https:" prepended
    return photoUrlsValue.find { it.sizeValue == PhotoSize.DMINE_LARGE_DETAIL }
        ?.urlValue?.let { url ->
            when {
                url.startsWith("https:") -> url
                else -> "https:${photoUrlsValue.find { it.sizeValue == PhotoSize.DMINE_LARGE_DETAIL}?.urlValue}"
            }
        }
}

fun ProjectPhoto.getLargeSquareUrl(): String {
    val url = photoUrlsValue.find { it.sizeValue == PhotoSize.DMINE_LARGE_SQUARE }?.urlValue
    return if (url?.startsWith("https:") == true) {
        url
    } else {
        "https:${photoUrlsValue.find { it.sizeValue == PhotoSize.DMINE_LARGE_SQUARE}?.urlValue}"
    }
}

fun ProjectPhoto.getSmallDetailUrl(): String {
    val url = photoUrlsValue.find { it.sizeValue == PhotoSize.DMINE_SMALL }?.urlValue
    return if (url?.startsWith("https:") == true) {
        url
    } else {
        "https:${photoUrlsValue.find { it.sizeValue == PhotoSize.DMINE_SMALL }?.urlValue}"
    }
}
