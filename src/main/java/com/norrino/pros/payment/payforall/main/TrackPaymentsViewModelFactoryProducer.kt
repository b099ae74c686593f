/*
 * Gives the host activity's default ViewModelProvider factory to a ViewModel lookup, and fails if
 * the fragment is not attached to an activity.
 */
package com.norrino.pros.payment.payforall.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TrackPaymentsViewModelFactoryProducer(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
