/*
 * A failure callback that discards the Throwable and just runs onFailed.
 */
package com.norrino.pros.leaddetails

internal class GetAllCalendarsFailure(
    private val onFailed: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onFailed()
    }
}
