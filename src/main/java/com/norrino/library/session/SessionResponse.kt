/*
 * Reply from the session-create endpoint, carrying the server-assigned session id.
 */
package com.norrino.library.session

data class SessionResponse(
    val sessionId: String
)
