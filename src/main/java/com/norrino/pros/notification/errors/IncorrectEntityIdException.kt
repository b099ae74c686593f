/*
 * Exception for a notification meant for a different entity than the logged-in one; its message
 * reports both ids.
 */
package com.norrino.pros.notification.errors

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class IncorrectEntityIdException(
    private val expectedEntityId: Long,
    private val loggedInEntityId: Long,
) : Exception() {
    override val message: String
        get() = "Incorrect logged in entity id $loggedInEntityId. Notification intended for $expectedEntityId."
}
