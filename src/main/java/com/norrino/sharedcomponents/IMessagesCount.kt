/*
 * Per consumer id, exposes a message count as a Flow.
 */
package com.norrino.sharedcomponents

import kotlinx.coroutines.flow.Flow

interface IMessagesCount {
    fun getMessageCount(consumerId: String): Flow<Long>
}
