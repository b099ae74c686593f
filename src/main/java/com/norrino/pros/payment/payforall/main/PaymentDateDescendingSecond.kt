/*
 * Sorts payment-history payments by date in descending order, and each item must be a non-null
 * Payment or the cast throws.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.payment.model.HAPayForAllPaymentHistory

// Orders payments by date, newest first.
internal class PaymentDateDescendingSecond<T> : Comparator<T?> {
    override fun compare(t1: T?, t2: T?): Int {
        // Swapping the arguments turns compareValues' ascending result into descending.
        return compareValues((t2 as HAPayForAllPaymentHistory.Payment).date, (t1 as HAPayForAllPaymentHistory.Payment).date)
    }
}
