package com.pelvatia.sp.util.shorturl

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState

/**
 * Shortens a link for a message: dispatches ShortLinkRequest, then ShortLinkSuccess or
 * ShortLinkFailure with [scope], and hands the link to use (short, or the original) to [nextMethod].
 */
interface ShortUrlGenerator {
    fun shortenUrl(originalUrl: String, nextMethod: (String) -> Unit, scope: Any, store: Store<AppState, Any>)
}
