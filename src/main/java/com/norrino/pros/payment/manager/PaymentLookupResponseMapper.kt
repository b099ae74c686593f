/*
 * Rebuilds a Retrofit lookup response as a Single of a new response object that keeps only the
 * body's entity id and whether the HTTP status was successful.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.webservice.PaymentLookupAndCreateResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

object PaymentLookupResponseMapper :
        (Response<PaymentLookupAndCreateResponse>) -> SingleSource<PaymentLookupAndCreateResponse> {
    override fun invoke(
            response: Response<PaymentLookupAndCreateResponse>
    ) = Single.just(
            PaymentLookupAndCreateResponse(
                    entityId = response.body()?.entityId,
                    isSuccess = response.isSuccessful
            )
    )
}
