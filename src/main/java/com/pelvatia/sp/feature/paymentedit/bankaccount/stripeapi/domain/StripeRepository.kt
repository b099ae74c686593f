/*
 * The domain contract for creating Stripe tokens. Each suspend call wraps a
 * CreateStripeTokenResponse in a RepoTry. StripeDataModule binds it to RealStripeRepository.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

import com.pelvatia.sp.util.RepoTry

interface StripeRepository {
    suspend fun createStripeBankAccountToken(routingNumber: String, accountNumber: String): RepoTry<CreateStripeTokenResponse>

    suspend fun createStripeCompanyAccountToken(model: StripeCompanyAccount): RepoTry<CreateStripeTokenResponse>

    suspend fun createStripeIndividualAccountToken(model: StripeIndividualAccount): RepoTry<CreateStripeTokenResponse>
}
