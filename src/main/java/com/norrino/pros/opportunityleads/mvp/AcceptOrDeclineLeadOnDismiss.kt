/*
 * A dismiss callback that does nothing when it is invoked.
 */
package com.norrino.pros.opportunityleads.mvp

object AcceptOrDeclineLeadOnDismiss : () -> Unit {
    override fun invoke() {
    }
}
