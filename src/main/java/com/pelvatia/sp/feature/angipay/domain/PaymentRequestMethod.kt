package com.pelvatia.sp.feature.angipay.domain

/** How the payment request reaches the customer; method is the word the success screen shows. */
enum class PaymentRequestMethod(val method: String) {
    EMAIL("email"),
    TEXT("text")
}
