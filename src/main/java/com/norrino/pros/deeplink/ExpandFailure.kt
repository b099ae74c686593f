/*
 * Logs a failed short-URL expansion, then falls back to default navigation.
 */
package com.norrino.pros.deeplink

import timber.log.Timber
import java.net.URI

internal suspend fun RoutingViewModel.handleExpandFailure(
    route: URI,
    error: Throwable,
) {
    Timber.e(error, "Failed to expand short URL: $route")
    callNavigateDefault()
}
