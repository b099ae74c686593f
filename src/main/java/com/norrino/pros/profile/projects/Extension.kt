/*
 * Extension functions on ProjectPhoto that find the photoUrls entry of one PhotoSize and return
 * its URL with "https:" in front, unless it already starts with that prefix.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.PhotoSize
import com.norrino.pros.profile.webservice.data.ProjectPhoto

/**
 * Returns null when no entry has the large detail size.
 */
fun ProjectPhoto.getLargeDetailUrl(): String? {
    // URLs without a scheme get "https:" prepended
    return photoUrls.find { it.size == PhotoSize.DMINE_LARGE_DETAIL }
        ?.url?.let { url ->
            when {
                url.startsWith("https:") -> url
                else -> "https:${photoUrls.find { it.size == PhotoSize.DMINE_LARGE_DETAIL}?.url}"
            }
        }
}

fun ProjectPhoto.getLargeSquareUrl(): String {
    val url = photoUrls.find { it.size == PhotoSize.DMINE_LARGE_SQUARE }?.url
    return if (url?.startsWith("https:") == true) {
        url
    } else {
        "https:${photoUrls.find { it.size == PhotoSize.DMINE_LARGE_SQUARE}?.url}"
    }
}

fun ProjectPhoto.getSmallDetailUrl(): String {
    val url = photoUrls.find { it.size == PhotoSize.DMINE_SMALL }?.url
    return if (url?.startsWith("https:") == true) {
        url
    } else {
        "https:${photoUrls.find { it.size == PhotoSize.DMINE_SMALL }?.url}"
    }
}
