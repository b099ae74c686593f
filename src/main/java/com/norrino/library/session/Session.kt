/*
 * Holds one session's identifiers and attribution data, plus an expiration time in epoch
 * milliseconds that decides whether the session has lapsed.
 */
package com.norrino.library.session

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class Session @JvmOverloads constructor(
    var sessionId: String?,
    val affiliateCode: String,
    val entryPointId: Int?,
    val expirationTime: Long = 0L,
    val referralUrl: String?,
    val linkId: String? = null,
    val responsysEid: String? = null,
    val todoId: Long? = null
) {
    /**
     * Copies every field except the expiration time, which is replaced with a fresh value from
     * SessionManager.
     */
    constructor(session: Session) : this(
        sessionId = session.sessionId,
        affiliateCode = session.affiliateCode,
        entryPointId = session.entryPointId,
        expirationTime = SessionManager.getInstance().getNewSessionExpirationTime(),
        referralUrl = session.referralUrl,
        linkId = session.linkId,
        responsysEid = session.responsysEid,
        todoId = session.todoId
    )

    fun isSessionExpired(): Boolean {
        // An expirationTime of 0 or less never expires; a value of 5000 counts as expired once the
        // clock passes 5000 ms.
        return expirationTime > 0 && Date().time > expirationTime
    }
}
