// Stand-in for the Stripe Android SDK's client (the registry serves no Stripe Android SDK): only the
// members the app calls. There is no payment processor here, so every token request is declined
// with an InvalidRequestException naming no parameter; no token is ever made.
package com.stripe.android

import android.content.Context
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.AccountParams
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

class Stripe(context: Context, val publishableKey: String) {

    fun createBankAccountTokenSynchronous(params: BankAccountTokenParams): Token = decline()

    fun createCardTokenSynchronous(params: CardParams): Token = decline()

    fun createAccountTokenSynchronous(params: AccountParams): Token? = decline()

    private fun decline(): Nothing =
        throw InvalidRequestException(null, "Declined: no payment processor is reachable")
}
