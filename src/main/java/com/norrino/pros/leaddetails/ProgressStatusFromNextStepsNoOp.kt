/*
 * Singleton no-argument callback whose invocation performs no work.
 */
package com.norrino.pros.leaddetails

object ProgressStatusFromNextStepsNoOp : () -> Unit {
    override fun invoke() {}
}
