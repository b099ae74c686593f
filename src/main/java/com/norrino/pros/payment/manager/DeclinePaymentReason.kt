/*
 * Lists the reasons offered for declining a payment, each paired with its text in value.
 */
package com.norrino.pros.payment.manager

enum class DeclinePaymentReason (val value: String) {
    DONT_WANT_TO_USE_HA_PAY("I don\u2019t want to use Pay through Zenith"),
    WRONG_CUSTOMER("Sent to wrong customer"),
    INCORRECT_AMOUNT("Incorrect amount"),
    CONSUMER_PAID_ANOTHER_WAY("Consumer paid another way"),
    DUPLICATE_PAYMENT("Duplicate payment"),
    OTHER("Other")
}
