/*
 * Abstraction for turning a short code into its expanded URL response asynchronously.
 */
package com.norrino.pros.deeplink

import com.norrino.pros.deeplink.shorturl.ExpandUrlResponse
import io.reactivex.Single

interface ShortUrlManager {
    fun expandShortUrl(shortCodeWithUnderscore: String): Single<ExpandUrlResponse>
}
