/*
 * Identity function on Boolean that returns its argument unchanged, for use where a
 * Boolean-to-Boolean predicate is expected.
 */
package com.norrino.pros.spinfomanager

object FinishedIdentity : (Boolean) -> Boolean {
    override fun invoke(it: Boolean) = it
}
