/*
 * Implements the payment-edit repository by sending a primary processor change for one sp to the
 * gateway API and returning the reply as a RepoTry.
 */
package com.pelvatia.sp.feature.paymentedit.data

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.toEntity
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

class RealPaymentEditRepository @Inject constructor(
    private val bmtGatewayApi: BmtGatewayApi
) : PaymentEditRepository {
    /**
     * The mapping lambda given to toRepoTry converts the gateway response body into the
     * session-layer PaymentProcessorsResponse entity.
     */
    override suspend fun setSpPrimaryPaymentProcessor(spId: Long, name: String): RepoTry<PaymentProcessorsResponse> =
        bmtGatewayApi.setSpPrimaryPaymentProcessor(spId, name).toRepoTry { it.toEntity() }
}
