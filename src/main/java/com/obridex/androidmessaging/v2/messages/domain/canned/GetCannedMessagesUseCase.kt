/*
 * Declares a use case that derives canned reply suggestions from a thread's message entities.
 */
package com.obridex.androidmessaging.v2.messages.domain.canned

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface GetCannedMessagesUseCase {
    /**
     * Emits nullable values, so consumers must handle null emissions as well as lists.
     */
    operator fun invoke(messages: List<MessageEntity>): Flow<CannedMessageListDto?>
}
