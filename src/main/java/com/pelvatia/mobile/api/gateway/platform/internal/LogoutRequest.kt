/*
 * Names the user whose session the logout call ends.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

data class LogoutRequest(
    val userId: Long
)
