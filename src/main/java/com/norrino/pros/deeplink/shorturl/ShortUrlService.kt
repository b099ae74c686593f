/*
 * Declares the Retrofit GET call that expands a short code into its full URL.
 */
package com.norrino.pros.deeplink.shorturl

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShortUrlService {
    /**
     * The short code fills the path segment. r_version is always sent and is "1" unless the caller
     * overrides it.
     */
    @GET("/resource/proandroid/short-url/expand/{shortCode}")
    suspend fun expandShortUrl(@Path("shortCode") shortCodeWithUnderscore: String,
                @Query("r_version") version: String = "1"
            ): ExpandUrlResponse
}
