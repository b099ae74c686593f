/*
 * Body of the password change call: the user id, the current password and the new one.
 */
package com.pelvatia.mobile.api.gateway.platform.vo

data class ChangePasswordRequest(
    val userId: Long,
    val oldPassword: String,
    val newPassword: String
)
