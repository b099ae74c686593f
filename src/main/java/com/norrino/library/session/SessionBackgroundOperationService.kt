/*
 * Declares the two session operations callers can run: creating a session and forcing a session
 * write.
 */
package com.norrino.library.session

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SessionBackgroundOperationService {
    fun createSession(session: Session, clientUserAgent: String, entityId: Long)
    fun forceWriteSession(session: Session)
}
