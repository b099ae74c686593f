/*
 * Lists payment states: received, pending, requested, cancelled, error and in transit.
 */
package com.norrino.pros.payment.model

enum class PaymentState {
    Received, Pending, Requested, Cancelled, Error, InTransit
}
