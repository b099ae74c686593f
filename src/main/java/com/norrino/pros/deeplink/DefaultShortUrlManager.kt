/*
 * Implements ShortUrlManager by passing the short code unchanged to the Retrofit web service and
 * returning its Single as is.
 */
package com.norrino.pros.deeplink

import com.norrino.pros.deeplink.shorturl.ExpandUrlResponse
import io.reactivex.Single

class DefaultShortUrlManager(private val service: ShortUrlWebService) : ShortUrlManager {

    override fun expandShortUrl(shortCodeWithUnderscore: String): Single<ExpandUrlResponse> {
        return service.expandShortUrl(shortCodeWithUnderscore)
    }
}
