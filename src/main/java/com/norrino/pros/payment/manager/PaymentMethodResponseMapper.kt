/*
 * Converts web service payment method responses into model payment methods, one for one and in the
 * same order. The response's paymentType becomes type, and the last four digits and missing fields
 * are copied as they are.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentMethod
import com.norrino.pros.payment.webservice.PaymentMethodResponse

object PaymentMethodResponseMapper :
        (List<PaymentMethodResponse>) -> List<PaymentMethod> {
    override fun invoke(responses: List<PaymentMethodResponse>) =
            responses.map {
                PaymentMethod(
                        type = it.paymentType,
                        lastFourDigits = it.lastFourDigits,
                        missingFields = it.missingFields
                )
            }
}
