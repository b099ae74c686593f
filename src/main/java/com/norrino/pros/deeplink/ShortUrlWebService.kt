/*
 * Retrofit endpoint that expands a short code by substituting it into the path of a GET request,
 * emitting the decoded response as a Single.
 */
package com.norrino.pros.deeplink

import com.norrino.pros.deeplink.shorturl.ExpandUrlResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ShortUrlWebService {

    @GET("/resource/proandroid/short-url/expand/{shortCode}")
    fun expandShortUrl(@Path("shortCode") shortCodeWithUnderscore: String): Single<ExpandUrlResponse>
}
