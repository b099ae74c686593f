/*
 * Supplies CreationExtras for a ViewModel lookup: the optional extrasProducer's result when it is
 * non-null, or else the host activity's default extras.
 */
package com.norrino.pros.payment.payforall.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RequestPaymentsExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        when (val function = extrasProducer) {
            // A missing producer gives null, so the activity fallback applies, and requireActivity
            // throws if the fragment is detached.
            null -> null
            else -> function()
        } ?: fragment.requireActivity().defaultViewModelCreationExtras
}
