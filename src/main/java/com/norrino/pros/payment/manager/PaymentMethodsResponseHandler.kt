/*
 * Turns a Retrofit payment methods response into a Single that never signals an HTTP failure. A
 * 204 or any unsuccessful status gives an empty list, and other successful statuses give the body.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.webservice.PaymentMethodResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

object PaymentMethodsResponseHandler :
        (Response<List<PaymentMethodResponse>>) -> SingleSource<List<PaymentMethodResponse>> {

    override fun invoke(response: Response<List<PaymentMethodResponse>>) =
            when {
                // 204 No Content
                response.code() == 204 ->
                    Single.just(listOf<PaymentMethodResponse>())

                // The 204 check must come first, because 204 also counts as successful and
                // Retrofit gives it a null body, which the !! here would reject.
                response.isSuccessful ->
                    Single.just(response.body()!!)
                else -> Single.just(listOf<PaymentMethodResponse>())
            }
}
