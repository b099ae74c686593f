/*
 * Contract for a store of phone call logs that streams them as a Flow, adds them one at a time and
 * clears them.
 */
package com.norrino.sharedcomponents.phonecall

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.PhoneCallLog
import kotlinx.coroutines.flow.Flow

@Instrumented
interface PhoneCallLogRepository {
    fun getLogs(): Flow<PhoneCallLog>
    fun addLog(log: PhoneCallLog)
    fun clear()
}
