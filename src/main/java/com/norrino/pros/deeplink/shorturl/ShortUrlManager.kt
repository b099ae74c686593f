/*
 * Wraps the short-URL service call in a Flow, so callers collect the expanded URL.
 */
package com.norrino.pros.deeplink.shorturl

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class ShortUrlManager @Inject constructor(
    private val service: ShortUrlService
){
    /**
     * The flow is cold, so each collection repeats the network call. A failing call throws to the
     * collector and emits nothing.
     */
    fun expandShortUrl(shortCodeWithUnderscore: String): Flow<ExpandUrlResponse> = flow {
        val response: ExpandUrlResponse = service.expandShortUrl(shortCodeWithUnderscore)
        emit(response)
    }
}
