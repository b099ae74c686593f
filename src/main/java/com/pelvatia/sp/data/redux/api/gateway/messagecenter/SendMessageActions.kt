package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.vo.SendMessageResponse
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** A message to an interactor is being sent. */
data class SendMessageRequest(
    val scope: Any = DefaultApiScope,
    val entityType: EntityType,
    val interactorId: Long,
    val message: String
)

/** The message was sent. */
data class SendMessageSuccess(val scope: Any = DefaultApiScope, val sendMessageResponse: SendMessageResponse)

/** The message could not be sent. */
data class SendMessageFailed(val scope: Any = DefaultApiScope, val error: Throwable? = null)
