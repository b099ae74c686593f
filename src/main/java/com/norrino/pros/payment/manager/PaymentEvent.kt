/*
 * Maps payment event kinds to their string keys; only a status update exists.
 */
package com.norrino.pros.payment.manager

enum class PaymentEvent(val value: String) {
    STATUS_UPDATE("payment_status_update")
}
