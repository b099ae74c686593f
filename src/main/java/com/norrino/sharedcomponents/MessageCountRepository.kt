/*
 * Exposes a consumer's message count as a Flow; QuickMessageUseCase reads only its first value.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MessageCountRepository {
  fun observeMessageCount(consumerId: Long): Flow<Long>
}
