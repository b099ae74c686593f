/*
 * Holds one serializable entitlement: an optional permission, plus a scope and scope id that
 * default to empty strings.
 */
package com.norrino.pros.userpermissions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Entitlements(
    @SerialName("permission")
    val permission: String? = null,
    @SerialName("scope")
    val scope: String = "",
    @SerialName("scopeId")
    val scopeId: String = "",
)
