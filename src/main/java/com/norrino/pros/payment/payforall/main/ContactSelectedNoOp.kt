/*
 * A single shared callback for contact selection where no action is wanted.
 */
package com.norrino.pros.payment.payforall.main

internal object ContactSelectedNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
