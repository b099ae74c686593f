/*
 * Logs a failed email-tracking URL resolution with its route, then falls back to default
 * navigation.
 */
package com.norrino.pros.deeplink

import timber.log.Timber
import java.net.URI

internal suspend fun RoutingViewModel.handleResolveFailure(
    route: URI,
    error: Throwable,
) {
    Timber.e(error, "Failed to resolve email tracking URL: $route")
    callNavigateDefault()
}
