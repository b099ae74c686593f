/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.norrino.pros.leaddetails

object EmptyRequestReviewAction : () -> Unit {
    override fun invoke() {}
}
