/*
 * Serializable payload pairing a device token with app, contact-method and type identifiers.
 */
package com.norrino.pros.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileNotificationsDto(
    val deviceToken: String,
    val contactMethodTypeId: Int,
    val appId: Int,
    val types: List<String>
)
