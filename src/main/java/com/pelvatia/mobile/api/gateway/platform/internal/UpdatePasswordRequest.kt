/*
 * Body of the password update call; it carries only the new password.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

data class UpdatePasswordRequest(
    val password: String
)
