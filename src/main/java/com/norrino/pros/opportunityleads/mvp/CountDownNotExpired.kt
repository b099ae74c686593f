/*
 * The countdown is still running while remaining is zero or more; -1 means it has expired.
 */
package com.norrino.pros.opportunityleads.mvp

object CountDownNotExpired : (Long) -> Boolean {
    override fun invoke(remaining: Long) = remaining >= 0L
}
