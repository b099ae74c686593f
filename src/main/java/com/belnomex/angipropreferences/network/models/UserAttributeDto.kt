package com.belnomex.angipropreferences.network.models

import kotlinx.serialization.Serializable

/**
 * Data class representing UserAttribute.
 * to serialize data from / to API
 */
@Serializable
data class UserAttributeDto(
    val attributeId: Int = -1,
    val userId: Int = -1,
    val attributeTypeId: Int = -1,
    val active: Boolean = false,
    val createdDate: String = "",
    val modifyDate: String = "",
)
