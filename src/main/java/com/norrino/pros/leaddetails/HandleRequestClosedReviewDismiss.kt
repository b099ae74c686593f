package com.norrino.pros.leaddetails

internal object HandleRequestClosedReviewDismiss : () -> Unit {

    /**
     * Does nothing, so dismissing the failure dialog keeps the screen open.
     */
    override fun invoke() {

    }

}
