/*
 * Hands back the host activity's ViewModelStore, so the ViewModel obtained belongs to that
 * activity and is shared with it.
 */
package com.norrino.pros.payment.payforall.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TrackPaymentsViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
