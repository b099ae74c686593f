/*
 * Maps the bank account and debit card JSON names for Moshi; Unknown has no JSON name.
 */
package com.norrino.pros.payment.model

import com.squareup.moshi.Json

enum class PaymentMethodType {
    @Json(name = "BANK_ACCOUNT") BankAccount,
    @Json(name = "DEBIT_CARD") DebitCard,
    Unknown
}
