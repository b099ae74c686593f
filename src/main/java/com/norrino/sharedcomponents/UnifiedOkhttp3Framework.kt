/*
 * Supplies an OkHttp Interceptor and Authenticator for installing on an OkHttp client.
 */
package com.norrino.sharedcomponents

import okhttp3.Authenticator
import okhttp3.Interceptor

interface UnifiedOkhttp3Framework {
    val interceptor: Interceptor
    val authenticator: Authenticator
}
