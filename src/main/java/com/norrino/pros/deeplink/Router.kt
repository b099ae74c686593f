/*
 * Resolves a full URI string asynchronously into a route target, or emits a RouteException subtype
 * for unknown routes.
 */
package com.norrino.pros.deeplink

import io.reactivex.Single

interface Router<Target : RouteTarget> {

    open class RouteException(message: String) : Throwable(message)

    class UnknownRouteException(uri: String) : RouteException(
            "Unknown route: $uri"
    )


    fun followRoute(fullUriString: String): Single<Target>
}
