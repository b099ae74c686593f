/*
 * Decides whether to send a quick message after a call. It does so only when the call was shorter
 * than the threshold, or has no log, and the lead has no messages yet. The work runs on the
 * injected coroutine context.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Instrumented
class QuickMessageUseCase(
  private val messageCountRepository: MessageCountRepository,
  private val coroutineContext: CoroutineContext,
  private val callConnectedThresholdInSeconds: Long = TimeUnit.SECONDS.toSeconds(DEFAULT_THRESHOLD_SECONDS)
) {
  suspend fun shouldSendQuickMessage(leadId: Long, callLog: PhoneCallLog?): Boolean {
    return withContext(coroutineContext) {
      // A missing call log counts as a call that did not connect
      val callDidNotConnect =
        if (callLog != null) {
          // The duration is truncated to whole seconds. With the 30-second default, 29,999 ms
          // becomes 29, so the call did not connect, while 30,000 ms counts as connected.
          TimeUnit.MILLISECONDS.toSeconds(callLog.endTimestamp - callLog.startTimestamp) < callConnectedThresholdInSeconds
        } else {
          true
        }
      // Only the first emitted count is read. An empty flow counts as zero.
      val hasNoMessages = (messageCountRepository.observeMessageCount(leadId).firstOrNull() ?: 0L) <= 0

      callDidNotConnect && hasNoMessages
    }
  }

  companion object {
    const val DEFAULT_THRESHOLD_SECONDS = 30L
  }
}
