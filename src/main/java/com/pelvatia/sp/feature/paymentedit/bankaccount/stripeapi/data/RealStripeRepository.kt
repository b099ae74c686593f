/*
 * Implements StripeRepository by forwarding each call to StripeApiClient and wrapping the client's
 * result with toRepoTry. The identity mapping passes the CreateStripeTokenResponse through
 * unchanged. It adds no validation, retries or state, so any failure in the result is whatever
 * toRepoTry makes of the client's result. StripeDataModule binds it as the StripeRepository.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data

import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.CreateStripeTokenResponse
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeApiClient
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeCompanyAccount
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeIndividualAccount
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

class RealStripeRepository @Inject constructor(
    private val stripeApiClient: StripeApiClient
) : StripeRepository {

    /**
     * Only the routing and account numbers are passed on; nothing here sets a country or currency.
     */
    override suspend fun createStripeBankAccountToken(routingNumber: String, accountNumber: String): RepoTry<CreateStripeTokenResponse> =
        stripeApiClient.createStripeBankAccountToken(routingNumber, accountNumber).toRepoTry { it }

    override suspend fun createStripeCompanyAccountToken(model: StripeCompanyAccount): RepoTry<CreateStripeTokenResponse> =
        stripeApiClient.createStripeCompanyAccountToken(model).toRepoTry { it }

    override suspend fun createStripeIndividualAccountToken(model: StripeIndividualAccount): RepoTry<CreateStripeTokenResponse> =
        stripeApiClient.createStripeIndividualAccountToken(model).toRepoTry { it }
}
