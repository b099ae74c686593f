/*
 * Returns the host activity's default ViewModel factory rather than the fragment's.
 * requireActivity throws if the fragment is not attached to an activity.
 */
package com.norrino.pros.payment.payforall.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequestPaymentsViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
