/*
 * Orders payments newest date first by swapping the arguments to compareValues; null dates sort
 * last.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.payment.model.HAPayForAllPaymentHistory

class PaymentsByDateDescending<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Each element must be a Payment, or the cast throws.
        return compareValues((second as HAPayForAllPaymentHistory.Payment).date, (first as HAPayForAllPaymentHistory.Payment).date)
    }
}
