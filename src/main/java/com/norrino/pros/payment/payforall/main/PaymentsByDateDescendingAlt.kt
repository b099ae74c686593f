/*
 * Works the same way as PaymentsByDateDescending: newest first, null dates last, and elements must
 * be Payment.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.payment.model.HAPayForAllPaymentHistory

class PaymentsByDateDescendingAlt<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as HAPayForAllPaymentHistory.Payment).date, (first as HAPayForAllPaymentHistory.Payment).date)
    }
}
