/*
 * Logs the original route with its expanded URL, then navigates to that URL, passing the optional
 * extras bundle along.
 */
package com.norrino.pros.deeplink

import android.os.Bundle
import com.norrino.pros.deeplink.shorturl.ExpandUrlResponse
import timber.log.Timber
import java.net.URI

internal suspend fun RoutingViewModel.navigateExpanded(
    route: URI,
    response: ExpandUrlResponse,
    extrasBundle: Bundle?,
) {
    Timber.i("Expanded $route to ${response.url}")
    navigate(response.url, extrasBundle)
}
