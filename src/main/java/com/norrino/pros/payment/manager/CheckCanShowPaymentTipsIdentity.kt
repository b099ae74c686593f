/*
 * Returns its boolean argument unchanged, as a function object that can be passed where a mapping
 * is expected.
 */
package com.norrino.pros.payment.manager

object CheckCanShowPaymentTipsIdentity : (Boolean) -> Boolean {
    override fun invoke(showPaymentTips: Boolean) = showPaymentTips
}
