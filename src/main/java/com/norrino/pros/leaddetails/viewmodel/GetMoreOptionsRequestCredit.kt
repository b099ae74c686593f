/*
 * Wraps requestCredit as a no-argument function object; each invoke makes one call.
 */
package com.norrino.pros.leaddetails.viewmodel

internal class GetMoreOptionsRequestCredit(ldnvm: LeadDetailsNewViewModel) : () -> Unit {
    private val receiver: LeadDetailsNewViewModel = ldnvm

    override fun invoke() {
        receiver.requestCredit()
    }
}
