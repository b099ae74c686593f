/*
 * A failure callback that discards the Throwable and runs onFailed.
 */
package com.norrino.pros.leaddetails

internal class SyncedCalendarFailure(
    private val onFailed: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onFailed()
    }
}
