package com.norrino.pros.deeplink

import io.reactivex.Single

/**
 * Expands a short code into the full URL response, delivered asynchronously.
 */
interface ShortUrlManager {
    fun expandShortUrl(shortCodeWithUnderscore: String): Single<ExpandUrlResponse>
}
