package com.norrino.pros.payment.manager

import com.stripe.android.model.Token

/**
 * Stateless singleton that takes the debit card token pair and discards it.
 */
object AssociateDebitCardResultHandler : (Pair<Token, Token>) -> Unit {
    override fun invoke(tokens: Pair<Token, Token>) {
        // The tokens are not used here.
    }
}
