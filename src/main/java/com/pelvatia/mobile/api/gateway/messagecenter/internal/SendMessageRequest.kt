/*
 * A message's text and its receiver, given by entity type and user id.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.vo.EntityType

data class SendMessageRequest(
    val text: String,
    val receiverEntityType: EntityType,
    val receiverUserId: Long
)
