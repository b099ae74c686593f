package com.pelvatia.sp.util.shorturl

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.ShortLinkFailure
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.ShortLinkRequest
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.ShortLinkSuccess

/** The one original url that FakeShortUrlGenerator shortens, and the short url it gives for it. */
const val FAKE_ORIGINAL_URL_SUCCEED = "https://links.example/original"
const val FAKE_SHORT_URL = "https://links.example/short"

/**
 * Fake implementation of [ShortUrlGenerator] which returns a hardcoded value if the original
 * url is the hardcoded FAKE_ORIGINAL_URL_SUCCEED and the original value in all other cases.
 */
class FakeShortUrlGenerator : ShortUrlGenerator {

    override fun shortenUrl(
        originalUrl: String,
        nextMethod: (String) -> Unit,
        scope: Any,
        store: Store<AppState, Any>
    ) {
        // The request action always goes out before the success or failure action, the same order
        // RaRShortUrlGenerator uses.
        store.dispatch(ShortLinkRequest(scope))
        val url = if (originalUrl == FAKE_ORIGINAL_URL_SUCCEED) {
            store.dispatch(ShortLinkSuccess(scope))
            FAKE_SHORT_URL
        } else {
            store.dispatch(ShortLinkFailure(scope))
            originalUrl
        }
        // Runs synchronously and exactly once, with either FAKE_SHORT_URL or the unchanged
        // original url.
        nextMethod(url)
    }
}
