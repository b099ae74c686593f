package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.pelvatia.mobile.api.gateway.vo.EntityType

/** A member or service provider in a conversation, with its name. */
data class ObserverWithName(
    val entityType: EntityType?,
    val entityId: Long,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?
)
