package com.norrino.pros.leaddetails

internal object HandleStatusUpdateNoOp : () -> Unit {

    /**
     * Empty callback for status update steps that need no UI reaction.
     */
    override fun invoke() {

    }
}
