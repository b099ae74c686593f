/*
 * Marker tag for requests that skip authentication, matched by identity on the OkHttp request tag.
 */
package com.norrino.library.webservice

import okhttp3.Request

enum class NoAuthRequestTag {
    NO_AUTH;

    companion object {
        fun hasNoAuthRequestTag(request: Request): Boolean =
                request.tag(NoAuthRequestTag::class.java) === NO_AUTH
    }
}
