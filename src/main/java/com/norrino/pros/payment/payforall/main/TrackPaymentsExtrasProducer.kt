/*
 * Picks CreationExtras for a ViewModel lookup: the extrasProducer's result when the producer
 * exists and returns non-null, or else the host activity's default extras.
 */
package com.norrino.pros.payment.payforall.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class TrackPaymentsExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () ->CreationExtras {
    override fun invoke(): CreationExtras {
        val function = this.extrasProducer
        if (function != null) {
            val extras = function()
            if (extras != null) {
                return extras
            }
        }

        // Reached when there is no producer or it returned null, and this throws if the fragment
        // has no activity.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
