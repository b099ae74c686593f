/*
 * Logs the route with its resolved target, then navigates to that target with the optional extras.
 */
package com.norrino.pros.deeplink

import android.os.Bundle
import timber.log.Timber
import java.net.URI

internal suspend fun RoutingViewModel.navigateResolved(
    route: URI,
    resolved: String,
    extrasBundle: Bundle?,
) {
    Timber.i("Resolved $route to $resolved")
    navigate(resolved, extrasBundle)
}
