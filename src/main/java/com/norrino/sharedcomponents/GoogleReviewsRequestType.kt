/*
 * Marks OkHttp requests with an enum tag, and the companion check matches only the
 * ADD_GOOGLE_IMPORT_COOKIES tag.
 */
package com.norrino.sharedcomponents

import okhttp3.Request

enum class GoogleReviewsRequestType {
    ADD_GOOGLE_IMPORT_COOKIES;

    companion object {
        fun isGoogleImportCookiesRequest(request: Request) =
            request.tag(GoogleReviewsRequestType::class.java) == ADD_GOOGLE_IMPORT_COOKIES
    }
}
