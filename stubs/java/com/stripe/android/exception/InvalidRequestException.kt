// Stand-in for the Stripe Android SDK's request error (the registry serves no Stripe Android SDK):
// the members the app reads. Thrown by the stand-in Stripe client for every declined request.
package com.stripe.android.exception

import com.stripe.android.model.StripeError

open class StripeException(val stripeError: StripeError?, message: String?) : Exception(message)

class InvalidRequestException(stripeError: StripeError?, message: String?) :
    StripeException(stripeError, message)
