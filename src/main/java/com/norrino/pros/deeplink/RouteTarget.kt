/*
 * Pairs a resolved link URI with the destination that handles it.
 */
package com.norrino.pros.deeplink

interface RouteTarget {
    val uri: String
    val destination: RouteDestination

}
