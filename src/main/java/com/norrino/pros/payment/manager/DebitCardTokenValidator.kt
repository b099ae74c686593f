/*
 * Passes a card token on in a Single only when its card's funding is debit. Any other funding, or
 * a token with no card, fails the Single with an IllegalArgumentException.
 */
package com.norrino.pros.payment.manager

import com.stripe.android.model.CardFunding
import com.stripe.android.model.Token
import io.reactivex.Single
import io.reactivex.SingleSource

object DebitCardTokenValidator : (Token) -> SingleSource<Token> {
    override fun invoke(cardToken: Token) =
            if (cardToken.card?.funding == CardFunding.Debit) {
                Single.just(cardToken)
            } else {
                Single.error<Token>(IllegalArgumentException("Must provide a debit card"))
            }
}
