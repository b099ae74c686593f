/*
 * Lets a fragment reach view models kept by its activity, so fragments of that activity share
 * them; throws when detached.
 */
package com.pelvatia.sp.ui.inbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the hosting activity's [ViewModelStore].
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
