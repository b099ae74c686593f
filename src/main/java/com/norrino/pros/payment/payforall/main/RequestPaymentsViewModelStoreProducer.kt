/*
 * Returns the host activity's ViewModelStore, so the ViewModel requested here is shared with that
 * activity and with any other users of its store.
 */
package com.norrino.pros.payment.payforall.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequestPaymentsViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
