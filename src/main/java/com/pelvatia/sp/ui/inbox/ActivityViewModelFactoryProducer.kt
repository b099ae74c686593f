/*
 * Supplies the hosting activity's default view model factory to a fragment; requireActivity throws
 * when the fragment is detached.
 */
package com.pelvatia.sp.ui.inbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
