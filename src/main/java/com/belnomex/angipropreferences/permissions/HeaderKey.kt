/*
 * Pairs each HTTP header kind with its literal header name, kept in value.
 */
package com.belnomex.angipropreferences.permissions

enum class HeaderKey(val value: String) {
    X_ANGI_SUB("X-ANGI-Sub"),
    AUTHORIZATION("Authorization"),
    USER_AGENT("User-Agent"),
    ACCEPT("accept"),
}
