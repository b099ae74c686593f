/*
 * Shortens a URL through Firebase Dynamic Links and reports progress to the store as a request
 * action, then a success or failure action, each tagged with the caller's scope. The result
 * reaches nextMethod from the task listeners, not before shortenUrl returns.
 */
package com.pelvatia.sp.util.shorturl

import android.net.Uri
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.ShortLinkFailure
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.ShortLinkRequest
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.ShortLinkSuccess
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject

@ApplicationScope
class RaRShortUrlGenerator  @Inject constructor() : ShortUrlGenerator {

    override fun shortenUrl(
        originalUrl: String,
        nextMethod: (String) -> Unit,
        scope: Any,
        store: Store<AppState, Any>
    ) {
        store.dispatch(ShortLinkRequest(scope))
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(originalUrl))
            .setDomainUriPrefix("https://links.example")
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                store.dispatch(ShortLinkSuccess(scope))
                // Success is dispatched before nextMethod receives the short link.
                shortDynamicLink.shortLink.toString().run {
                    nextMethod(this)
                }
            }
            .addOnFailureListener {
                store.dispatch(ShortLinkFailure(scope))
                // On failure the caller gets the unshortened URL back, so it still receives a link
                // to use.
                nextMethod(originalUrl)
            }
    }
}
