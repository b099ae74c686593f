/*
 * Sorts payment-history payments by date, later dates first, and every compared item must be a
 * non-null Payment or the cast throws.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.payment.model.HAPayForAllPaymentHistory

// Orders payments by date, newest first.
internal class PaymentDateDescendingFirst<T> : Comparator<T?> {
    override fun compare(t1: T?, t2: T?): Int {
        // Passing t2 before t1 reverses compareValues' ascending order.
        return compareValues((t2 as HAPayForAllPaymentHistory.Payment).date, (t1 as HAPayForAllPaymentHistory.Payment).date)
    }
}
