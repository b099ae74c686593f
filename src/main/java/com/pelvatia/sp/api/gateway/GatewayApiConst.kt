/*
 * Compile-time constants naming the app, its version and its source tag.
 */
package com.pelvatia.sp.api.gateway

object GatewayApiConst {
    const val APP_NAME = "SP App"
    const val APP_VERSION = "6.15.0"
    const val SOURCE_APP = "spAndroid"
}
