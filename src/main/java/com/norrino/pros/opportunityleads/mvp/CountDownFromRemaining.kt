/*
 * Turns elapsed ticks into seconds left: with initialSeconds 10, elapsed 0 gives 9.
 */
package com.norrino.pros.opportunityleads.mvp

class CountDownFromRemaining(private val initialSeconds: Long) : (Long) -> Long {
    override fun invoke(elapsed: Long) = initialSeconds - elapsed - 1
}
