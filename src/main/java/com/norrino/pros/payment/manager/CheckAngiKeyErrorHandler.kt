/*
 * Prints the error's stack trace and does nothing else with the failure.
 */
package com.norrino.pros.payment.manager

object CheckAngiKeyErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
